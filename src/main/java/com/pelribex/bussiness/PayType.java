package com.pelribex.bussiness;

/**
 * One pay type of the cash status: sales, share, times used and amount, all kept as text.
 */
public class PayType {
	private String name;
	private String sales;
	private String percentage;
	private String number;
	private String price;
	public String getName() {
		return name;
	}
	public String getSales() {
		return sales;
	}
	public String getPercentage() {
		return percentage;
	}
	public String getNumber() {
		return number;
	}
	public String getPrice() {
		return price;
	}
}
