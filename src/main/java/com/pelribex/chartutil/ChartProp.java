package com.pelribex.chartutil;

/**
 * One slice of a PieView: its colour, its share of the pie (0 to 1), its name and the share as
 * shown.
 */
public class ChartProp {
	int color;
	float percent;
	String name;
	String percentString;
	/** Where the slice starts, in degrees clockwise from the pie's zero, set by initPercents. */
	float startAngle;

	public void setColor(int color) {
		this.color = color;
	}

	public void setPercent(float percent) {
		this.percent = percent;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPercentString(String percentString) {
		this.percentString = percentString;
	}
}
