/*
 * Pairs a name with a turnover value, both as strings; despite the accessor names, either a
 * project or a branch fits.
 */
package com.pelribex.bussiness;

public class ProjectShopCompare {
	private String name;//name=项目名称|分店名称
	private String value;//value=项目营业额|分店营业额    

	public String getProjectName() {
		return name;
	}

	public void setProjectName(String name) {
		this.name = name;
	}

	public String getProjectValue() {
		return value;
	}

	public void setProjectValue(String value) {
		this.value = value;
	}
}
