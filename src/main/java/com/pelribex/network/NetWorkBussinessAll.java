/*
 * Requests the business survey for the group, login and date held by a BussinessAll, then hands
 * the parsed result to commonNetworkInterface. The URL is built once in the constructor, so later
 * changes to the model's date do not affect it.
 */
package com.pelribex.network;

import static com.pelribex.persistence.GlobalConstant.SERVER_500;

import com.pelribex.bussiness.BussinessAll;
import com.pelribex.utils.JsonAnalysis;
import com.pelribex.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkBussinessAll extends NetSuper {
	private BussinessAll mBussinessAll = null;

	public NetWorkBussinessAll(BussinessAll bussinessAll) {
		super();
		mBussinessAll = bussinessAll;
		setURL();
	}

	private void setURL() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("jtId", tcSystem.getGroupID());
			jsonObject.put("loginId", tcSystem.getLoginID());
			jsonObject.put("dateTime", mBussinessAll.getDateTime_value());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtil.LogD("REQUEST JSON",
				"http://report-server.example:8080/service/api"
						+ "/report/queryBusinessSurvey.action?param="
						+ jsonObject.toString() + "&code=" + sStrCode);
		// Only the JSON parameter is encoded; the signature code is appended as it is.
		String strJson = Do_UTF(jsonObject.toString());
		URL = "http://report-server.example:8080/service/api"
				+ "/report/queryBusinessSurvey.action?param=" + strJson
				+ "&code=" + sStrCode;
	}

	@Override
	public Boolean parseResponseJson(String sJson) {
		LogUtil.LogD("GET JSON", sJson);
		// commonNetworkInterface must be assigned before the response arrives. A null or empty
		// body maps to HttpResponseError, and the SERVER_500 marker maps to ServerError.
		if (sJson != null && !"".equals(sJson)) {
			if (SERVER_500.equals(sJson)) {
				commonNetworkInterface.ServerError();
			} else {
				commonNetworkInterface.BussinessAllGetComplete(JsonAnalysis.getBusinessSurveyData(mBussinessAll, sJson));
			}
		} else {
			commonNetworkInterface.HttpResponseError();
		}
		return true;
	}
}
