package com.pelribex.bussiness;

/**
 * One named figure of a Category; value is kept as text.
 */
public class ItemsCategory {
	private String name;
	private String value;
	public String getName() {
		return name;
	}
	public String getValue() {
		return value;
	}
}
