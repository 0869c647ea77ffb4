package com.pelribex.bussiness;

/**
 * A shop and its turnover in the overview's ranking.
 */
public class Ranking {
	private String name;
	private String turnover;
	public String getName() {
		return name;
	}
	public String getTurnover() {
		return turnover;
	}
}
