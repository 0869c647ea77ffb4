package com.pelribex.chartutil;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.achartengine.GraphicalView;

/**
 * Builds the report charts: line charts over dates and pies.
 */
public class GraphUtils {
	private static GraphUtils instance = new GraphUtils();

	public static GraphUtils getInstance() {
		return instance;
	}

	/**
	 * One line a series of dates and values. A date array may end in unused null slots; those
	 * points are left out.
	 */
	public GraphicalView getAChartMutiLine(Context context, String[] titles, List<Date[]> dates,
			List<double[]> values, String yTitle, String xTitle, double yMax, int yLabels) {
		List<long[]> xs = new ArrayList<long[]>();
		List<double[]> ys = new ArrayList<double[]>();
		for (int s = 0; s < dates.size(); s++) {
			int n = 0;
			while (n < dates.get(s).length && dates.get(s)[n] != null)
				n++;
			long[] x = new long[n];
			double[] y = new double[n];
			for (int i = 0; i < n; i++) {
				x[i] = dates.get(s)[i].getTime();
				y[i] = values.get(s)[i];
			}
			xs.add(x);
			ys.add(y);
		}
		return new GraphicalView(context, titles, xs, ys, yTitle, xTitle, yMax, yLabels);
	}

	/** A pie with one slice a name, sized by its value's share of the total. */
	public View getPieChart(Context context, String[] names, double[] values, int[] colors) {
		double total = 0;
		for (double value : values)
			total += value;
		PieView pie = new PieView(context);
		ArrayList<ChartProp> charts = pie.createCharts(names.length);
		for (int i = 0; i < names.length; i++) {
			ChartProp chart = charts.get(i);
			chart.setColor(colors[i]);
			chart.setName(names[i]);
			chart.setPercent((float) (values[i] / total));
			chart.setPercentString(String.format("%.2f%%", values[i] / total * 100));
		}
		pie.initPercents();
		pie.start();
		pie.rotateEnable();
		return pie;
	}
}
