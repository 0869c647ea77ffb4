/*
 * Static helpers for report numbers: one builds labeled up, down or zero percentage strings from a
 * value and two reference values, two turn possibly empty text into numbers, and one inserts
 * thousands separators. Nothing is shared between calls.
 */
package com.pelribex.bussiness;

import com.pelribex.utils.LogUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class BussinessUtil {

	/***
	 * 判断该数字环比、同比是上涨还是下跌
	 * 
	 * @param values
	 *            当前值
	 * @param values_real_last_week
	 *            环比参照值
	 * @param values_before_last_week
	 *            同比参照值
	 * @return 返回值 String[] ，0：环比，1：同比
	 */
	public static String[] get_Link_SamePeriod(double values,
			double values_real_last_week, double values_before_last_week) {
		// Every branch of both if chains below assigns its slot, so these defaults are always
		// overwritten before the return.
		String[] link_samePeriod = { "环比：无数据", "同比：无数据" };//默认数据
		if (values_real_last_week == 0) {// 参照值为0，无法计算百分比
			link_samePeriod[0] = "环比：无效数据";
		} else if (values > values_real_last_week) {
			// Example: values 120 against 100 gives |120-100|/100*100 = 20, shown as "环比：↑20.00%";
			// String.format uses the default locale for the decimal mark.
			double link_percent = Math.abs(values - values_real_last_week)
					/ values_real_last_week * 100;// 两个值相差百分比
			link_samePeriod[0] = "环比：↑"
					+ String.format("%.2f", link_percent) + "%";
		} else if (values < values_real_last_week) {
			double link_percent = Math.abs(values - values_real_last_week)
					/ values_real_last_week * 100;// 两个值相差百分比
			link_samePeriod[0] = "环比：↓"
					+ String.format("%.2f", link_percent) + "%";
		} else {
			link_samePeriod[0] = "环比：0%";// 否则就是一样的
		}

		if (values_before_last_week == 0) {// 参照值为0，无法计算百分比
			link_samePeriod[1] = "同比：无效数据";
		} else if (values > values_before_last_week) {
			double link_percent = Math.abs(values - values_before_last_week)
					/ values_before_last_week * 100;// 两个值相差百分比
			link_samePeriod[1] = "同比：↑"
					+ String.format("%.2f", link_percent) + "%";
		} else if (values < values_before_last_week) {
			double link_percent = Math.abs(values - values_before_last_week)
					/ values_before_last_week * 100;// 两个值相差百分比
			link_samePeriod[1] = "同比：↓"
					+ String.format("%.2f", link_percent) + "%";
		} else {
			link_samePeriod[1] = "同比：0%";// 否则就是一样的
		}
		LogUtil.LogD("环比", link_samePeriod[0]);
		LogUtil.LogD("同比", link_samePeriod[1]);
		return link_samePeriod;
	}

	/**
	 * Null or empty gives 0.0; other text goes to Double.parseDouble, so non-numeric or blank text
	 * throws NumberFormatException.
	 */
	public static double ParseMeDouble(String value) {
		double result = 0.0;
		if (value != null && !"".equals(value)) {
			result = Double.parseDouble(value);
		}
		return result;
	}

	/**
	 * Null or empty gives 0; text Integer.parseInt rejects, such as "1.5" or a number above
	 * 2147483647, throws NumberFormatException.
	 */
	public static int ParseMeInt(String value) {
		int result = 0;
		if (value != null && !"".equals(value)) {
			result = Integer.parseInt(value);
		}
		return result;
	}
	/**
	 * Picks a DecimalFormat pattern by the byte length of the input; every pattern groups digits
	 * by three with no fraction digits, using the default locale's separator.
	 */
	public static String thousandthFormat(String beforeString){
		if(beforeString == null||"".equals(beforeString)){
			beforeString = "0";
		}
		//含%的不进行处理
		if(beforeString.contains("%"))
			return beforeString;
		
		// Length is counted in bytes of the default charset, which equals the character count for
		// ASCII digits, dot and minus.
		byte[] bs = beforeString.getBytes();
		// Decimals are rounded to whole numbers: "1234.56" is 7 bytes and becomes "1,235". Strings
		// of 13 bytes or more match no branch and come back unchanged.
		if(beforeString.contains(".")){//小数
			if (bs.length < 7) {
				NumberFormat currency = new DecimalFormat("###,###");
				beforeString = currency.format(Double.parseDouble(beforeString));
			} else if (bs.length >= 7 && bs.length < 10) {
				NumberFormat currency = new DecimalFormat("###,###");
				beforeString = currency.format(Double.parseDouble(beforeString));
			} else if (bs.length >= 10 && bs.length < 13) {
				NumberFormat currency = new DecimalFormat("###,###,###");
				beforeString = currency.format(Double.parseDouble(beforeString));
			} 
		}else{
			// Example: "1234567" is 7 bytes and becomes "1,234,567"; ten bytes or more match no
			// branch and are returned unparsed.
			if (bs.length < 4) {//百
				NumberFormat currency = new DecimalFormat("###");
				beforeString = currency.format(Integer.parseInt(beforeString));
			} else if (bs.length >= 4 && bs.length < 7) {
				NumberFormat currency = new DecimalFormat("###,###");
				beforeString = currency.format(Integer.parseInt(beforeString));
			} else if (bs.length >= 7 && bs.length < 10) {
				NumberFormat currency = new DecimalFormat("###,###,###");
				beforeString = currency.format(Integer.parseInt(beforeString));
			} 
		}
		return beforeString;
	}
	
}
