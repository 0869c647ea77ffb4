/*
 * One point of a flow trend: a day label and a flow value, both kept as strings.
 */
package com.pelribex.bussiness;

public class FlowTrend {

	private String day;
	private String flow;
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public String getFlow() {
		return flow;
	}
	public void setFlow(String flow) {
		this.flow = flow;
	}
	
}
