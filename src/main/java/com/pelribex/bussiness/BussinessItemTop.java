/*
 * Carries a top-selling items query and its answer: date type, sort type, from and to calendars, a
 * total kept as text, a Category list and area, brand and merchant id filters. Each member only
 * stores or returns a value.
 */
package com.pelribex.bussiness;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BussinessItemTop {//菜品销售top
    private int dateType;
    /**
     * Stored as given; nothing here checks which values are allowed.
     */
    private int sortType;
    private Calendar dateForm;
    private Calendar dateTo;
    /**
     * Kept as a String, so a number must be parsed out, for example by
     * BussinessUtil.ParseMeDouble, which gives 0.0 for null or empty text.
     */
    private String total;
    /**
     * No initializer, so category is null until setCategory runs, while the three filter lists
     * below start empty.
     */
    private List<Category> category;
	private List<String> areaIds_value = new ArrayList<String>();
	private List<String> brandIds_value = new ArrayList<String>();
	private List<String> merchantIds_value = new ArrayList<String>();
    
    
    
	public int getDateType() {
		return dateType;
	}
	public void setDateType(int dateType) {
		this.dateType = dateType;
	}
	public int getSortType() {
		return sortType;
	}
	public void setSortType(int sortType) {
		this.sortType = sortType;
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
	public List<Category> getCategory() {
		return category;
	}
	public void setCategory(List<Category> category) {
		this.category = category;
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
