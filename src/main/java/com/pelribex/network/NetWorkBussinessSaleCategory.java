/*
 * Requests the category project report for the filter held by a BussinessSaleCategory and passes
 * the model and body to JsonAnalysis. The constructor fixes the URL from the login ids, the
 * converted date type, the formatted start and end dates and the area, brand and merchant lists.
 * parseResponseJson resets the model, then reports ServerError, HttpResponseError or completion to
 * commonNetworkInterface.
 */
package com.pelribex.network;

import static com.pelribex.persistence.GlobalConstant.SERVER_500;

import com.pelribex.bussiness.BussinessSaleCategory;
import com.pelribex.utils.JsonAnalysis;
import com.pelribex.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkBussinessSaleCategory extends NetSuper {
	private BussinessSaleCategory mBussinessSaleCategory = null;

	public NetWorkBussinessSaleCategory(
			BussinessSaleCategory bussinessSaleCategory) {
		super();
		mBussinessSaleCategory = bussinessSaleCategory;
		setURL();
	}

	private void setURL() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("jtId", tcSystem.getGroupID());
			jsonObject.put("loginId", tcSystem.getLoginID());
			jsonObject.put("dateType", convertDateType(mBussinessSaleCategory
					.getDateType()));
			// Start and end dates are formatted as yyyy-MM-dd by NetSuper's shared formatter,
			// which drops the time of day.
			jsonObject.put("startDate",
					DateFormat(mBussinessSaleCategory.getDateForm()));
			jsonObject.put("endDate",
					DateFormat(mBussinessSaleCategory.getDateTo()));

			/**
			 * 输入 区域
			 */
			JSONArray areaIds = new JSONArray();
			for (int i = 0; i < mBussinessSaleCategory.getAreaIds_value()
					.size(); i++) {
				areaIds.put(i, mBussinessSaleCategory.getAreaIds_value().get(i));
			}
			jsonObject.put("areaIds", areaIds);

			/**
			 * 品牌
			 */
			JSONArray brandIds = new JSONArray();
			for (int i = 0; i < mBussinessSaleCategory.getBrandIds_value()
					.size(); i++) {
				brandIds
						.put(i, mBussinessSaleCategory.getBrandIds_value().get(i));
			}
			jsonObject.put("brandIds", brandIds);

			/**
			 * 门店
			 */
			JSONArray merchantIds = new JSONArray();
			// The model's merchant list is used whenever it has at least one id, so a selection of
			// one id sends just that id. Only an empty list falls back to the login's merchants.
			if (mBussinessSaleCategory.getMerchantIds_value().size() == 0) {
				for (int i = 0; i < mMerchantIds.size(); i++) {
					merchantIds.put(i, mMerchantIds.get(i));
				}
			} else {
				for (int i = 0; i < mBussinessSaleCategory.getMerchantIds_value()
						.size(); i++) {
					merchantIds.put(i, mBussinessSaleCategory
							.getMerchantIds_value().get(i));
				}
			}
			jsonObject.put("merchantIds", merchantIds);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtil.LogD("REQUEST JSON", "http://report-server.example:8080/service/api"
				+ "/report/queryCategoryProject.action?param="
				+ jsonObject.toString() + "&code=" + sStrCode);
		String strJson = Do_UTF(jsonObject.toString());
		URL = "http://report-server.example:8080/service/api"
				+ "/report/queryCategoryProject.action?param=" + strJson
				+ "&code=" + sStrCode;
	}

	@Override
	public Boolean parseResponseJson(String sJson) {
		// The reset happens before the body is examined, so after ServerError or HttpResponseError
		// the model shows a total of "0" and an empty project list.
		mBussinessSaleCategory.setTotal("0");
		if (mBussinessSaleCategory.getProject() != null) {
			mBussinessSaleCategory.getProject().clear();
		}
		LogUtil.LogD("GET JSON", sJson);
		if (sJson != null && !"".equals(sJson)) {
			// SERVER_500 is compared against the whole body, so it matches only when the response
			// is exactly that marker.
			if (SERVER_500.equals(sJson)) {
				commonNetworkInterface.ServerError();
			} else {
				JsonAnalysis.getCategoryProjectData(
						mBussinessSaleCategory, sJson);
				commonNetworkInterface.BussinessSaleCategoryGetComplete();
			}
		} else {
			commonNetworkInterface.HttpResponseError();
		}
		return true;
	}
}
