/*
 * Builds a line chart once, in the constructor, from the first map's "date" Date[] and "content"
 * double[], with the given axis titles; makeCurve returns that same view each time. An empty list
 * makes get(0) throw.
 */
package com.pelribex.factory;

import android.app.Activity;

import com.pelribex.chartutil.GraphUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.achartengine.GraphicalView;

public class CurveFactory {

	private Activity						mContext;
	private GraphicalView 					mGraphicalView;
	private double                          mYMax;
	private String mLeftTitle;
	private String mBottomTitle;
	private ArrayList<HashMap<String,Object>> mCurveValues;

	public CurveFactory(Activity context, ArrayList<HashMap<String, Object>> mCurveValues, String mLeftTitle, String mBottomTitle) {
		mContext 			= context;
		this.mCurveValues   = mCurveValues;
		this.mLeftTitle  = mLeftTitle;
		this.mBottomTitle   = mBottomTitle;		
		initValues();
	}

	private void initValues() {

		List<Date[]> dateValues = new ArrayList<Date[]>();
		List<double[]> values = new ArrayList<double[]>();

		Date[] dateValue = (Date[]) mCurveValues.get(0).get("date");
		double[] value = (double[]) mCurveValues.get(0).get("content");

		mYMax = 0.0;

		for(int i = 0;i<value.length;i++){
			if(mYMax < value[i]){
				mYMax = value[i];
			}
		}

		// Leaves 50% headroom above the highest point, for example a peak of 200 gives a Y maximum
		// of 300. The maximum starts at 0.0, so all-negative data gives 0.
		mYMax *= 1.5;

		dateValues.add(dateValue);
		values.add(value);
		mGraphicalView  	    = GraphUtils.getInstance()
				.getAChartMutiLine(mContext, new String[]{""}, dateValues, values,mLeftTitle ,mBottomTitle, mYMax, 5);
	}

	public GraphicalView makeCurve() {	
		return mGraphicalView;
	}
}
