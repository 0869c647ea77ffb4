/*
 * Carries a cash status query and its answer: date type, from and to calendars, area, brand and
 * merchant id filters, and the list of PayType entries. The accessors store and return references
 * as given.
 */
package com.pelribex.bussiness;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BussinessCashStatus{//收银状态
	private int dateType;
	private Calendar dateForm;
	private Calendar dateTo;	
	/**
	 * The filter lists begin empty, while payTypes has no initializer and is null until
	 * setPayTypes runs.
	 */
	private List<String> areaIds_value = new ArrayList<String>();
	private List<String> brandIds_value = new ArrayList<String>();
	private List<String> merchantIds_value = new ArrayList<String>();
	private List<PayType> payTypes;
	public List<PayType> getPayTypes() {
		return payTypes;
	}
	public void setPayTypes(List<PayType> list) {
		this.payTypes = list;
	}
	public int getDateType() {
		return dateType;
	}
	public void setDateType(int dateType) {
		this.dateType = dateType;
	}
	public Calendar getDateForm() {
		return dateForm;
	}
	public void setDateForm(Calendar dateForm) {
		this.dateForm = dateForm;
	}
	public Calendar getDateTo() {
		return dateTo;
	}
	public void setDateTo(Calendar dateTo) {
		this.dateTo = dateTo;
	}
	/**
	 * Returns the list itself, so a caller's additions change this object's filter.
	 */
	public List<String> getAreaIds_value() {
		return areaIds_value;
	}
	public void setAreaIds_value(List<String> areaIds_value) {
		this.areaIds_value = areaIds_value;
	}
	public List<String> getBrandIds_value() {
		return brandIds_value;
	}
	public void setBrandIds_value(List<String> brandIds_value) {
		this.brandIds_value = brandIds_value;
	}
	public List<String> getMerchantIds_value() {
		return merchantIds_value;
	}
	public void setMerchantIds_value(List<String> merchantIds_value) {
		this.merchantIds_value = merchantIds_value;
	}
	
}
