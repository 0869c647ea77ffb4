package com.pelribex.bussiness;

/**
 * One sell indicator with its day, month and year figures and their comparison periods, all kept
 * as text.
 */
public class Indicators {
	private String name;
	private String day;
	private String yesterday;
	private String lastMonthDay;
	private String month;
	private String lastMonth;
	private String lastYearMonth;
	private String year;
	private String lastYear;
	private String beforeYear;
	public String getName() {
		return name;
	}
	public String getDay() {
		return day;
	}
	public String getYesterday() {
		return yesterday;
	}
	public String getLastMonthDay() {
		return lastMonthDay;
	}
	public String getMonth() {
		return month;
	}
	public String getLastMonth() {
		return lastMonth;
	}
	public String getLastYearMonth() {
		return lastYearMonth;
	}
	public String getYear() {
		return year;
	}
	public String getLastYear() {
		return lastYear;
	}
	public String getBeforeYear() {
		return beforeYear;
	}
}
