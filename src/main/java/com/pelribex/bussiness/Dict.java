package com.pelribex.bussiness;

/**
 * An id and its name: an area, a brand, a shop or a target.
 */
public class Dict {
	private String id;
	private String name;
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
}
