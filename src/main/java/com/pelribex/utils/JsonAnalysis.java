/*
 * Turns JSON business reports into model objects with Gson, then reshapes those models into lists
 * of string-keyed maps for charts and lists. Most reports have a loader that reads a bundled asset
 * through readStream as UTF-8, plus a twin that parses text handed in by the caller. Loaders catch
 * every exception and print it, so a failure yields the preset empty object or list, or the value
 * passed in, instead of an exception. The convert methods choose their row layout from the runtime
 * type of a sample object.
 */
package com.pelribex.utils;

import static com.pelribex.persistence.GlobalConstant.SORT_TYPE_NUMBER;

import android.content.Context;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelribex.bussiness.BussinessAll;
import com.pelribex.bussiness.BussinessItemTop;
import com.pelribex.bussiness.BussinessPublicData;
import com.pelribex.bussiness.BussinessSaleCategory;
import com.pelribex.bussiness.BussinessSellIndex;
import com.pelribex.bussiness.BussinessUtil;
import com.pelribex.bussiness.Category;
import com.pelribex.bussiness.CategoryProject;
import com.pelribex.bussiness.Dict;
import com.pelribex.bussiness.FlowTrend;
import com.pelribex.bussiness.Group;
import com.pelribex.bussiness.Indicators;
import com.pelribex.bussiness.ItemsCategory;
import com.pelribex.bussiness.PayType;
import com.pelribex.bussiness.ProjectShopCompare;
import com.pelribex.bussiness.Ranking;
import com.pelribex.bussiness.TurnoverTrend;
import com.pelribex.persistence.TCSLSystem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class JsonAnalysis {
	/** 营业数据 */
	public static BussinessAll getBusinessSurveyData(Context context) {
		// This empty BussinessAll is what the caller gets when the asset cannot be opened or
		// parsed; otherwise Gson's result replaces it.
		BussinessAll businessAll = new BussinessAll();
		try {
			// readStream reads this stream to the end and closes it.
			InputStream in = context.getAssets().open("bussinessAll.json");
			byte[] data = readStream(in);
			String result = new String(data, "UTF-8");
			Gson gson = new Gson();
			Type type = new TypeToken<BussinessAll>() {
			}.getType();
			businessAll = gson.fromJson(result, type);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return businessAll;
	}

	/** 首页营业 */
	public static BussinessPublicData getBussinessPublicData(BussinessPublicData bussinessPublicData, String result) {
		// The parameter is only a fallback: reassigning it does not change the caller's object,
		// which comes back unchanged only when parsing throws. If result is null, Gson returns
		// null and that is what the caller gets.
		try {
			Gson gson = new Gson();
			Type type = new TypeToken<BussinessPublicData>() {
			}.getType();
			bussinessPublicData = gson.fromJson(result, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bussinessPublicData;
	}

	/** 营业数据 */
	public static BussinessAll getBusinessSurveyData(BussinessAll bussinessAll, String result) {
		// As with the public-data parser, the incoming object is returned only if Gson throws; a
		// successful parse returns a new instance.
		try {
			Gson gson = new Gson();
			Type type = new TypeToken<BussinessAll>() {
			}.getType();
			bussinessAll = gson.fromJson(result, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bussinessAll;
	}

	/** 营业趋势图 */
	public static List<Group> getDailyData(Context context) {
		// An empty list is returned when the asset is missing or unreadable.
		List<Group> daily = new ArrayList<Group>();
		try {
			InputStream in = context.getAssets().open("bussinessDaily.json");
			byte[] data = readStream(in);
			String result = new String(data, "UTF-8");
			Gson gson = new Gson();
			// The anonymous TypeToken subclass keeps the element type Group, so Gson builds Group
			// objects instead of generic maps for each array entry.
			Type type = new TypeToken<List<Group>>() {
			}.getType();
			daily = gson.fromJson(result, type);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return daily;
	}

	/** 营业趋势图 */
	public static List<Group> getDailyData(String result) {
		// Parses caller-supplied text the same way as the asset overload; the empty list survives
		// only if Gson throws.
		List<Group> daily = new ArrayList<Group>();
		try {
			Gson gson = new Gson();
			Type type = new TypeToken<List<Group>>() {
			}.getType();
			daily = gson.fromJson(result, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return daily;
	}

	/** 营业同比分析 */
	public static List<ProjectShopCompare> getBusinessShopCompare(String result) {
		// Parses into ProjectShopCompare items, unlike the asset overload of the same name, which
		// yields Category items from its file.
		List<ProjectShopCompare> projectShopCompare = new ArrayList<ProjectShopCompare>();
		try {
			Gson gson = new Gson();
			Type type = new TypeToken<List<ProjectShopCompare>>() {}.getType();
			projectShopCompare = gson.fromJson(result, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return projectShopCompare;
	}
	
	/** 现金流显示 */
	public static List<PayType> getPayTypeData(Context context) {
		List<PayType> payType = new ArrayList<PayType>();
		try {
			// The cash-status asset is read as a JSON array of PayType entries.
			InputStream in = context.getAssets().open("bussinessCashStatus.json");
			byte[] data = readStream(in);
			String result = new String(data, "UTF-8");
			Gson gson = new Gson();
			Type type = new TypeToken<List<PayType>>() {
			}.getType();
			payType = gson.fromJson(result, type);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return payType;
	}

	/** 现金流显示 */
	public static List<PayType> getPayTypeData(String result) {
		// A parse failure leaves this empty list in place.
		List<PayType> payType = new ArrayList<PayType>();
		try {
			Gson gson = new Gson();
			Type type = new TypeToken<List<PayType>>() {
			}.getType();
			payType = gson.fromJson(result, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return payType;
	}

	/** 营业指标比较(本日、本月、本年) */
	public static BussinessSellIndex getBusinessIndicatorsData(Context context) {
		BussinessSellIndex businessSellIndex = new BussinessSellIndex();
		try {
			InputStream in = context.getAssets().open("bussinessSellIndex.json");
			byte[] data = readStream(in);
			String result = new String(data, "UTF-8");
			Gson gson = new Gson();
			// The asset is a bare JSON array of Indicators, so it is parsed as a list and then
			// wrapped into the new BussinessSellIndex. On failure the index is returned without a
			// list being set.
			Type type = new TypeToken<List<Indicators>>() {
			}.getType();
			List<Indicators> businessIndictorsList = gson.fromJson(result, type);
			businessSellIndex.setBusinessIndictorsList(businessIndictorsList);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return businessSellIndex;
	}

	/** 营业指标比较(本日、本月、本年) */
	public static List<Indicators> getBusinessIndicatorsData(String result) {
		// Returns the bare list, without the BussinessSellIndex wrapper that the asset overload
		// adds.
		List<Indicators> businessIndictorsList = new ArrayList<Indicators>();
		try {
			Gson gson = new Gson();
			Type type = new TypeToken<List<Indicators>>() {
			}.getType();
			businessIndictorsList = gson.fromJson(result, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return businessIndictorsList;
	}

	/** 大类占比分析 */
	public static BussinessSaleCategory getCategoryProjectData(Context context) {
		// Returned as an empty object when the asset cannot be opened or parsed.
		BussinessSaleCategory bussinessSaleCategory = new BussinessSaleCategory();
		try {
			InputStream in = context.getAssets().open("bussinessSaleCategory.json");
			byte[] data = readStream(in);
			String result = new String(data, "UTF-8");
			Gson gson = new Gson();
			Type type = new TypeToken<BussinessSaleCategory>() {
			}.getType();
			bussinessSaleCategory = gson.fromJson(result, type);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bussinessSaleCategory;
	}

	/** 大类占比分析 */
	public static void getCategoryProjectData(BussinessSaleCategory bussinessSaleCategory, String result) {
		// Fills the caller's object in place instead of returning one, copying only total and
		// project. If Gson throws, or returns null so the getter call throws, the exception is
		// caught and the object keeps its previous values.
		try {
			Gson gson = new Gson();
			Type type = new TypeToken<BussinessSaleCategory>() {
			}.getType();
			BussinessSaleCategory bCategory = gson.fromJson(result, type);
			bussinessSaleCategory.setTotal(bCategory.getTotal());
			bussinessSaleCategory.setProject(bCategory.getProject());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 营业排名分析 */
	public static BussinessItemTop getItemCategoryData(Context context, int typeflag) {
		BussinessItemTop barInfo = new BussinessItemTop();
		try {
			InputStream in = null;
			// SORT_TYPE_NUMBER selects the _num asset; any other typeflag value selects the _money
			// asset.
			if (typeflag == SORT_TYPE_NUMBER) {
				in = context.getAssets().open("bussinessItemTop_num.json");
			} else {
				in = context.getAssets().open("bussinessItemTop_money.json");
			}
			byte[] data = readStream(in);
			String result = new String(data, "UTF-8");
			Gson gson = new Gson();
			Type type = new TypeToken<BussinessItemTop>() {
			}.getType();
			barInfo = gson.fromJson(result, type);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return barInfo;
	}

	/** 门店对比 */
	public static List<Category> getBusinessShopCompare(Context context) {
		// The asset is read as a list of Category, a different model from the String overload's
		// ProjectShopCompare.
		List<Category> category = new ArrayList<Category>();
		try {
			InputStream in = context.getAssets().open("bussinessShopCompare.json");
			byte[] data = readStream(in);
			String result = new String(data, "UTF-8");
			Gson gson = new Gson();
			Type type = new TypeToken<List<Category>>() {
			}.getType();
			category = gson.fromJson(result, type);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return category;
	}

	/** 营业排名分析 */
	public static void getItemCategoryData(BussinessItemTop bussinessItemTop, String result) {
		// Works like the in-place category parser: it copies total and category into
		// bussinessItemTop and leaves it untouched if parsing throws or yields null.
		try {
			Gson gson = new Gson();
			Type type = new TypeToken<BussinessItemTop>() {
			}.getType();
			BussinessItemTop bItemCategory = gson.fromJson(result, type);
			bussinessItemTop.setTotal(bItemCategory.getTotal());
			bussinessItemTop.setCategory(bItemCategory.getCategory());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 会员销售数据 */
	public static List<Group> getMemberSaleData(Context context) {
		// The empty list is what the caller gets when the member-sale asset is missing.
		List<Group> memberSale = new ArrayList<Group>();
		try {
			InputStream in = context.getAssets().open("bussinessVipSale.json");
			byte[] data = readStream(in);
			String result = new String(data, "UTF-8");
			Gson gson = new Gson();
			Type type = new TypeToken<List<Group>>() {
			}.getType();
			memberSale = gson.fromJson(result, type);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return memberSale;
	}

	/** 会员销售数据 */
	public static List<Group> getMemberSaleData(String result) {
		List<Group> memberSale = new ArrayList<Group>();
		try {
			Gson gson = new Gson();
			Type type = new TypeToken<List<Group>>() {
			}.getType();
			memberSale = gson.fromJson(result, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return memberSale;
	}

	/** 会员发展数据 */
	public static List<Group> getMemberDevelopData(String result) {
		// Same List<Group> shape as the sale and daily data; only the input text differs.
		List<Group> memberSale = new ArrayList<Group>();
		try {
			Gson gson = new Gson();
			Type type = new TypeToken<List<Group>>() {
			}.getType();
			memberSale = gson.fromJson(result, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return memberSale;
	}

	/** 会员发展数据 */
	public static List<Group> getMemberDevelopData(Context context) {
		List<Group> memberSale = new ArrayList<Group>();
		try {
			// Reads the member-development asset into the same Group model as the other grouped
			// reports.
			InputStream in = context.getAssets().open("bussinessVipDevelop.json");
			byte[] data = readStream(in);
			String result = new String(data, "UTF-8");
			Gson gson = new Gson();
			Type type = new TypeToken<List<Group>>() {
			}.getType();
			memberSale = gson.fromJson(result, type);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return memberSale;
	}

	public static ArrayList<HashMap<String, Object>> convertToBarList(Object listObj, Object obj) {
		// Unchecked cast: listObj must be a List whose elements match the type of obj, or the
		// casts below throw ClassCastException. obj only selects the branch and its fields are not
		// read; a type matching no branch gives an empty list.
		List<Object> list = (List<Object>) listObj;
		ArrayList<HashMap<String, Object>> result = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> rowMap = new HashMap<String, Object>();
		if (obj instanceof Ranking) {
			int num = 3;
			// The cut depends on the shop count from TCSLSystem, not on the list size. With fewer
			// than 7 shops every ranking is listed; otherwise only the top num and the bottom num.
			// Each name is prefixed with its 1-based position, e.g. "1/" for the first.
			if (TCSLSystem.getInstance().getShopCount() < 7) {
				for (int i = 0; i < list.size(); i++) {
					Ranking ranking = (Ranking) list.get(i);
					rowMap = new HashMap<String, Object>();
					rowMap.put("name", (i + 1) + "/" + ranking.getName());
					rowMap.put("money", ranking.getTurnover());
					result.add(rowMap);
				}
			} else {
				// only the first and last three entries
				for (int i = 0; i < list.size(); i++) {
					// For a list of 10, indices 0, 1, 2 and 7, 8, 9 pass; a list of 6 or fewer
					// passes every index once, so no row is duplicated.
					if (i < num || i >= (list.size() - num)) {
						Ranking ranking = (Ranking) list.get(i);
						rowMap = new HashMap<String, Object>();
						rowMap.put("name", (i + 1) + "/" + ranking.getName());
						rowMap.put("money", ranking.getTurnover());
						result.add(rowMap);
					}
				}
			}

		} else if (obj instanceof CategoryProject) {
			// Category rows carry the percentage as the model supplies it, with no computation
			// here.
			for (Object i : list) {
				CategoryProject categoryProject = (CategoryProject) i;
				rowMap = new HashMap<String, Object>();
				rowMap.put("name", categoryProject.getCategoryName());
				rowMap.put("money", categoryProject.getTurnover());
				rowMap.put("percent", categoryProject.getPercentage());
				result.add(rowMap);
			}
		} else if (obj instanceof PayType) {
			for (Object i : list) {
				PayType payType = (PayType) i;
				rowMap = new HashMap<String, Object>();
				rowMap.put("name", payType.getName());
				rowMap.put("money", payType.getSales());

				rowMap.put("percent", payType.getPercentage());
				rowMap.put("times", payType.getNumber());
				rowMap.put("pullmoney", payType.getPrice());

				result.add(rowMap);
			}
		} else if (obj instanceof ItemsCategory) {
			// The first pass sums all values, parsed from their string form, as the denominator
			// for the percentages below. A value that is not a number makes parseFloat throw, and
			// this method does not catch it.
			Float total = 0.0f;
			for (Object o : list) {
				ItemsCategory itemCategory = (ItemsCategory) o;
				total = total + Float.parseFloat(itemCategory.getValue());
			}
			for (Object i : list) {
				ItemsCategory itemsCategory = (ItemsCategory) i;
				rowMap = new HashMap<String, Object>();
				rowMap.put("name", itemsCategory.getName());
				rowMap.put("money", itemsCategory.getValue());

				// Percent of total, rounded half-up to two decimals: values "1" and "2" give a
				// total of 3, so the first is about 33.3333 before rounding and "33.33%" after,
				// while a whole number prints with one decimal, such as "20.0%". A total of 0
				// makes temp NaN or infinite, and new BigDecimal then throws
				// NumberFormatException.
				Float temp = (Float.parseFloat(itemsCategory.getValue()) / total) * 100;
				BigDecimal b = new BigDecimal(temp);
				temp = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
				rowMap.put("percent", temp + "%");
				result.add(rowMap);
			}

		} else if (obj instanceof ProjectShopCompare) {
			for (Object i : list) {
				ProjectShopCompare projectShopCompare = (ProjectShopCompare) i;
				rowMap = new HashMap<String, Object>();
				rowMap.put("name", projectShopCompare.getProjectName());
				rowMap.put("money", projectShopCompare.getProjectValue());
				result.add(rowMap);
			}
		} else if (obj instanceof Dict) {
			for (Object i : list) {
				Dict dict = (Dict) i;
				rowMap = new HashMap<String, Object>();
				rowMap.put("id", dict.getId());
				rowMap.put("name", dict.getName());
				result.add(rowMap);
			}
		}
		return result;
	}

	public static ArrayList<HashMap<String, Object>> convertToBarList(Object listObj, Object obj, int type) {
		// Dict-only variant that also stores type under "code" in every row; any other obj type
		// yields an empty list.
		List<Object> list = (List<Object>) listObj;
		ArrayList<HashMap<String, Object>> result = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> rowMap = new HashMap<String, Object>();
		if (obj instanceof Dict) {
			for (Object i : list) {
				Dict dict = (Dict) i;
				rowMap = new HashMap<String, Object>();
				rowMap.put("id", dict.getId());
				rowMap.put("name", dict.getName());
				rowMap.put("code", type);
				result.add(rowMap);
			}
		}
		return result;
	}

	public static ArrayList<HashMap<String, Object>> convertToShopCompare(Object listObj, Object obj) {
		// Keeps only the name and the raw value string, with no percentage, unlike the
		// ItemsCategory branch of convertToBarList.
		List<Object> list = (List<Object>) listObj;
		ArrayList<HashMap<String, Object>> result = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> rowMap = new HashMap<String, Object>();
		if (obj instanceof ItemsCategory) {
			for (Object i : list) {
				ItemsCategory itemsCategory = (ItemsCategory) i;
				rowMap = new HashMap<String, Object>();
				rowMap.put("name", itemsCategory.getName());
				rowMap.put("money", itemsCategory.getValue());
				result.add(rowMap);
			}
		}
		return result;
	}

	public static ArrayList<HashMap<String, Object>> convertToCurve(Object listObj, Object obj) {
		List<Object> list = (List<Object>) listObj;
		ArrayList<HashMap<String, Object>> result = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> rowMap = new HashMap<String, Object>();
		// One formatter serves both branches, so each day string is parsed as year-month-day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		if (obj instanceof TurnoverTrend) {

			rowMap = new HashMap<String, Object>();
			// Both branches build a single map holding parallel "date" and "content" arrays sized
			// for exactly 30 points. A longer list throws ArrayIndexOutOfBoundsException; a
			// shorter one leaves null dates and 0.0 values in the unused tail slots.
			Date[] date = new Date[30];
			double[] content = new double[30];
			for (int i = 0; i < list.size(); i++) {
				TurnoverTrend turnoverTrend = (TurnoverTrend) list.get(i);
				try {
					// A day that does not parse leaves a null date at this index while its value
					// is still stored, so the two arrays stay aligned.
					date[i] = sdf.parse(turnoverTrend.getDay());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				content[i] = BussinessUtil.ParseMeDouble(turnoverTrend.getTurnover());
			}
			rowMap.put("date", date);
			rowMap.put("content", content);
			result.add(rowMap);

		} else if (obj instanceof FlowTrend) {
			rowMap = new HashMap<String, Object>();
			Date[] date = new Date[30];
			double[] content = new double[30];
			// Same layout as the turnover branch, with the flow value as the content.
			for (int i = 0; i < list.size(); i++) {
				FlowTrend flowTrend = (FlowTrend) list.get(i);
				try {
					date[i] = sdf.parse(flowTrend.getDay());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				content[i] = BussinessUtil.ParseMeDouble(flowTrend.getFlow());
			}

			rowMap.put("date", date);
			rowMap.put("content", content);
			result.add(rowMap);
		}
		return result;
	}

	public static List<Pair<ArrayList<HashMap<String, Object>>, ArrayList<HashMap<String, Object>>>> convertToScrollList(Object listObj) {
		// Each Group becomes one pair, in list order: the first list holds one row with the
		// group's name and its value formatted by thousandthFormat, the second holds one row per
		// project of that group, under the same title and content keys.
		List<Object> list = (List<Object>) listObj;
		List<Pair<ArrayList<HashMap<String, Object>>, ArrayList<HashMap<String, Object>>>> result = new ArrayList<Pair<ArrayList<HashMap<String, Object>>, ArrayList<HashMap<String, Object>>>>();
		HashMap<String, Object> rowMap = new HashMap<String, Object>();
		for (Object i : list) {
			ArrayList<HashMap<String, Object>> bussinessListTop = new ArrayList<HashMap<String, Object>>();
			ArrayList<HashMap<String, Object>> bussinessListData = new ArrayList<HashMap<String, Object>>();
			Group group = (Group) i;
			rowMap = new HashMap<String, Object>();
			rowMap.put("title", group.getGorupName());
			rowMap.put("content", BussinessUtil.thousandthFormat(group.getGorupValue()));
			bussinessListTop.add(rowMap);
			for (ProjectShopCompare j : group.getProject()) {
				HashMap<String, Object> rowMapTwo = new HashMap<String, Object>();
				rowMapTwo.put("title", j.getProjectName());
				rowMapTwo.put("content", BussinessUtil.thousandthFormat(j.getProjectValue()));
				bussinessListData.add(rowMapTwo);
			}
			result.add(new Pair<ArrayList<HashMap<String, Object>>, ArrayList<HashMap<String, Object>>>(bussinessListTop, bussinessListData));
		}
		return result;
	}

	/*
	 * 按日、月、年分三组
	 */
	public static ArrayList<ArrayList<HashMap<String, Object>>> convertToHorizontalBar(Indicators businessIndicators) {
		// Index 0 compares today, yesterday and the same day last month; index 1 compares this
		// month, last month and the same month last year; index 2 compares this year, last year
		// and the year before last. Each inner list keeps that current-first order.
		ArrayList<ArrayList<HashMap<String, Object>>> result = new ArrayList<ArrayList<HashMap<String, Object>>>();
		ArrayList<HashMap<String, Object>> singleResult = null;
		HashMap<String, Object> rowMap = new HashMap<String, Object>();

		singleResult = new ArrayList<HashMap<String, Object>>();
		rowMap = new HashMap<String, Object>();
		rowMap.put("name", "本日");
		rowMap.put("money", businessIndicators.getDay());
		singleResult.add(rowMap);

		rowMap = new HashMap<String, Object>();
		rowMap.put("name", "昨日");
		rowMap.put("money", businessIndicators.getYesterday());
		singleResult.add(rowMap);

		rowMap = new HashMap<String, Object>();
		rowMap.put("name", "上月本日");
		rowMap.put("money", businessIndicators.getLastMonthDay());
		singleResult.add(rowMap);

		result.add(singleResult);

		singleResult = new ArrayList<HashMap<String, Object>>();
		rowMap = new HashMap<String, Object>();
		rowMap.put("name", "本月");
		rowMap.put("money", businessIndicators.getMonth());
		singleResult.add(rowMap);

		rowMap = new HashMap<String, Object>();
		rowMap.put("name", "上月");
		rowMap.put("money", businessIndicators.getLastMonth());
		singleResult.add(rowMap);

		rowMap = new HashMap<String, Object>();
		rowMap.put("name", "上年本月");
		rowMap.put("money", businessIndicators.getLastYearMonth());
		singleResult.add(rowMap);

		result.add(singleResult);

		singleResult = new ArrayList<HashMap<String, Object>>();
		rowMap = new HashMap<String, Object>();
		rowMap.put("name", "本年");
		rowMap.put("money", businessIndicators.getYear());
		singleResult.add(rowMap);

		rowMap = new HashMap<String, Object>();
		rowMap.put("name", "上年");
		rowMap.put("money", businessIndicators.getLastYear());
		singleResult.add(rowMap);

		rowMap = new HashMap<String, Object>();
		rowMap.put("name", "前年");
		rowMap.put("money", businessIndicators.getBeforeYear());
		singleResult.add(rowMap);

		result.add(singleResult);

		return result;
	}

	/**
	 * 读取数据
	 * **/
	public static byte[] readStream(InputStream inputStream) throws Exception {
		// Copies the stream in 1024-byte chunks until read returns -1, then closes the input, so a
		// stream passed here cannot be read again. The whole content is held in memory before it
		// is returned.
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inputStream.read(buffer)) != -1) {
			bout.write(buffer, 0, len);
		}
		bout.close();
		inputStream.close();
		return bout.toByteArray();
	}
}
