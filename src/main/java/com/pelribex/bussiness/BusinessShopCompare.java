/*
 * Holds one shop comparison: a date type, from and to calendars, a target number, area, brand and
 * merchant id filters, and the resulting Category list. Every member is a plain getter or setter
 * that stores or returns the reference it is given, with no checks.
 */
package com.pelribex.bussiness;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BusinessShopCompare {//店铺营业对比数据
	private int dateType;
	private Calendar dateForm;
	private Calendar dateTo;
	private int target;
	/**
	 * The three id lists start empty, so callers can add ids at once; a setter can still replace
	 * one with null or with a list shared elsewhere.
	 */
	private List<String> areaIds_value = new ArrayList<String>();
	private List<String> brandIds_value = new ArrayList<String>();
	private List<String> merchantIds_value = new ArrayList<String>();
	/**
	 * No initializer, so this stays null until setCategory runs.
	 */
	private List<Category> category;
	public List<Category> getCategory() {
		return category;
	}
	public void setCategory(List<Category> list) {
		this.category = list;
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
	public int getTarget() {
		return target;
	}
	public void setTarget(int target) {
		this.target = target;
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
