/*
 * Carries a category sales query and its answer: date type, from and to calendars, a total kept as
 * text, the area, brand and merchant id filters and a list of CategoryProject rows, all behind
 * plain getters and setters.
 */
package com.pelribex.bussiness;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BussinessSaleCategory {//菜品分类销售
	private int dateType;
	private Calendar dateForm;
	private Calendar dateTo;
	/**
	 * Text, not a number; BussinessUtil.thousandthFormat can group it, turning "12345" into
	 * "12,345".
	 */
	private String total;
	/**
	 * Filters begin as empty lists; total and project have no initializer and stay null until set.
	 */
	private List<String> areaIds_value = new ArrayList<String>();
	private List<String> brandIds_value = new ArrayList<String>();
	private List<String> merchantIds_value = new ArrayList<String>();
	private List<CategoryProject> project;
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
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<CategoryProject> getProject() {
		return project;
	}
	public void setProject(List<CategoryProject> project) {
		this.project = project;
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
