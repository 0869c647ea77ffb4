/*
 * Stores one chart point as two strings; the setters accept any text, so the turnover must already
 * be bare number text.
 */
package com.pelribex.bussiness;

public class TurnoverTrend {
	private String day;// x轴,日期(例如:2月1日)
	private String turnover;// y轴,日营业额(例如:各分店日营业额总和 : 5700 只需要5700数字)

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getTurnover() {
		return turnover;
	}

	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}
}
