package com.pelribex.bussiness;

import java.util.List;

/**
 * One titled group of items (a shop-compare category or an item-ranking category).
 */
public class Category {
	private String categoryName;
	private List<ItemsCategory> items;
	public String getCategoryName() {
		return categoryName;
	}
	public List<ItemsCategory> getItems() {
		return items;
	}
}
