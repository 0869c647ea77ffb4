/*
 * Carries a daily business overview query and its answer: date type, from and to calendars, area,
 * brand and merchant id filters, and a list of Group entries, each behind a plain getter and
 * setter.
 */
package com.pelribex.bussiness;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BussinessDaily{//营业总览数据
	private int dateType;
	private Calendar dateForm;
	private Calendar dateTo;	
	/**
	 * Filters start as empty lists rather than null, so a caller can add to them right after
	 * construction.
	 */
	private List<String> areaIds_value = new ArrayList<String>();
	private List<String> brandIds_value = new ArrayList<String>();
	private List<String> merchantIds_value = new ArrayList<String>();
	/**
	 * Unlike the filters, group is null until setGroup runs.
	 */
	private List<Group> group;
	public List<Group> getGroup() {
		return group;
	}
	/**
	 * Stores the caller's list itself, so later changes to it show through getGroup.
	 */
	public void setGroup(List<Group> group) {
		this.group = group;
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
