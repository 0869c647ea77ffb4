/*
 * Carries a member growth query and its answer: date type, from and to calendars, a network-error
 * flag, area, brand and merchant id filters, and a list of Group entries, each behind a plain
 * getter and setter.
 */
package com.pelribex.bussiness;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BussinessVipDevelop {//会员发展数据
	private int dateType;
	private Calendar dateForm;
	private Calendar dateTo;	
	/**
	 * Boxed, so it is null until set and unboxing it earlier throws NullPointerException.
	 */
	private Boolean isNetError;
	/**
	 * Filter lists begin empty, while group stays null until setGroup runs.
	 */
	private List<String> areaIds_value = new ArrayList<String>();
	private List<String> brandIds_value = new ArrayList<String>();
	private List<String> merchantIds_value = new ArrayList<String>();
	private List<Group> group;
	public Boolean getIsNetError() {
		return isNetError;
	}
	public void setIsNetError(Boolean isNetError) {
		this.isNetError = isNetError;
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
	public List<Group> getGroup() {
		return group;
	}
	public void setGroup(List<Group> group) {
		this.group = group;
	}
	/**
	 * Returns the list itself, so edits by the caller change this query's filter.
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
