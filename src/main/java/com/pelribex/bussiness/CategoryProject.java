/*
 * One category row of a category sales breakdown: name, turnover and percentage, each kept as a
 * string behind a plain getter and setter.
 */
package com.pelribex.bussiness;

public class CategoryProject{//菜品分类项目
	private String categoryName;
	
	private String turnover;
	private String percentage;
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public String getTurnover() {
		return turnover;
	}
	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}
	public String getPercentage() {
		return percentage;
	}
	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}
	
}
