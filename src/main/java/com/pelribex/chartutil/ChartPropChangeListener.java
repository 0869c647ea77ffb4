/*
 * Callback interface through which a ChartProp object is handed to whatever class implements it.
 */
package com.pelribex.chartutil;

public interface ChartPropChangeListener {

	void getChartProp(ChartProp chartProp);

}
