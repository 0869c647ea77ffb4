/*
 * A named group with a string value and a list of ProjectShopCompare rows; the accessors store and
 * return references without copying, and project stays null until setProject runs.
 */
package com.pelribex.bussiness;

import java.util.List;

public class Group {//分组，营业总览/会员营销/会员发展公用
	private String gorupName;
	private String gorupValue;
	private List<ProjectShopCompare> project;
	public String getGorupName() {
		return gorupName;
	}
	public void setGorupName(String gorupName) {
		this.gorupName = gorupName;
	}
	public String getGorupValue() {
		return gorupValue;
	}
	public void setGorupValue(String gorupValue) {
		this.gorupValue = gorupValue;
	}
	public List<ProjectShopCompare> getProject() {
		return project;
	}
	public void setProject(List<ProjectShopCompare> project) {
		this.project = project;
	}

}
