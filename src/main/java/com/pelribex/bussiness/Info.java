/*
 * Holds twelve text figures: turnover, flow and consume for each of four periods, namely
 * yesterday, day, month and last month. Each getter and setter only reads or writes its own field,
 * with no parsing, checking or conversion. A value therefore comes back exactly as it was set, and
 * it stays null until its setter is called.
 */
package com.pelribex.bussiness;

public class Info {
	
	/**
	 * Figures are kept as strings, so any number formatting or parsing is left to the code that
	 * fills or reads this object.
	 */
	private String yesterdayTurnover;
	private String yesterdayFlow;
	private String yesterdayConsume;
	
	/**
	 * Day figures are set independently of the yesterday figures, and nothing here keeps the two
	 * groups in step.
	 */
	private String dayConsume;
	private String dayFlow;
	private String dayTurnover;
	
	public String getYesterdayTurnover() {
		return yesterdayTurnover;
	}



	public String getDayTurnover() {
		return dayTurnover;
	}



	public void setDayTurnover(String dayTurnover) {
		this.dayTurnover = dayTurnover;
	}



	public String getDayFlow() {
		return dayFlow;
	}



	public void setDayFlow(String dayFlow) {
		this.dayFlow = dayFlow;
	}



	public String getDayConsume() {
		return dayConsume;
	}



	public void setDayConsume(String dayConsume) {
		this.dayConsume = dayConsume;
	}



	public void setYesterdayTurnover(String yesterdayTurnover) {
		this.yesterdayTurnover = yesterdayTurnover;
	}



	public String getYesterdayFlow() {
		return yesterdayFlow;
	}



	public void setYesterdayFlow(String yesterdayFlow) {
		this.yesterdayFlow = yesterdayFlow;
	}



	public String getYesterdayConsume() {
		return yesterdayConsume;
	}



	public void setYesterdayConsume(String yesterdayConsume) {
		this.yesterdayConsume = yesterdayConsume;
	}



	private String monthTurnover;
	private String monthFlow;
	private String monthConsume;
	
	public String getMonthTurnover() {
		return monthTurnover;
	}



	public void setMonthTurnover(String monthTurnover) {
		this.monthTurnover = monthTurnover;
	}



	public String getMonthFlow() {
		return monthFlow;
	}



	public void setMonthFlow(String monthFlow) {
		this.monthFlow = monthFlow;
	}



	public String getMonthConsume() {
		return monthConsume;
	}



	public void setMonthConsume(String monthConsume) {
		this.monthConsume = monthConsume;
	}



	/**
	 * Last-month fields mirror the month fields one to one, so a caller comparing periods reads
	 * the same-named getter from each group.
	 */
	private String lastMonthTurnover;
	private String lastMonthFlow;
	private String lastMonthConsume;
	
	public String getLastMonthTurnover() {
		return lastMonthTurnover;
	}



	public void setLastMonthTurnover(String lastMonthTurnover) {
		this.lastMonthTurnover = lastMonthTurnover;
	}



	public String getLastMonthFlow() {
		return lastMonthFlow;
	}



	public void setLastMonthFlow(String lastMonthFlow) {
		this.lastMonthFlow = lastMonthFlow;
	}



	public String getLastMonthConsume() {
		return lastMonthConsume;
	}



	public void setLastMonthConsume(String lastMonthConsume) {
		this.lastMonthConsume = lastMonthConsume;
	}

	

	
	
	
}
