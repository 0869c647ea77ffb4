/*
 * Builds the request URL for the member-development report from a BussinessVipDevelop query, and
 * stores the parsed groups back into that object. Unlike the sales and comparison requests, it
 * sends no date type or date range, only the group id, login id and the three id lists. The URL is
 * built once in the constructor. parseResponseJson clears the old groups, then routes an empty
 * reply, a "500" reply, or parsed data to the matching callback.
 */
package com.pelribex.network;

import static com.pelribex.persistence.GlobalConstant.BASE_URL_VIP_DEVELOP;
import static com.pelribex.persistence.GlobalConstant.SERVER_500;

import com.pelribex.bussiness.BussinessVipDevelop;
import com.pelribex.utils.JsonAnalysis;
import com.pelribex.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkBussinessVipDevelop extends NetSuper {

	private BussinessVipDevelop mBussinessVipDevelop;

	public NetWorkBussinessVipDevelop(BussinessVipDevelop mBussinessVipDevelop) {
		super();
		this.mBussinessVipDevelop = mBussinessVipDevelop;
		setURL();
	}

	private void setURL() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("jtId", tcSystem.getGroupID());
			jsonObject.put("loginId", tcSystem.getLoginID());

			JSONArray mJsonArrayAreaIDs = new JSONArray();
			for (int i = 0; i < mBussinessVipDevelop.getAreaIds_value().size(); i++) {
				mJsonArrayAreaIDs.put(i, mBussinessVipDevelop.getAreaIds_value().get(i));
			}
			jsonObject.put("areaIds", mJsonArrayAreaIDs);

			JSONArray mJsonArrayBrandIds = new JSONArray();
			for (int i = 0; i < mBussinessVipDevelop.getBrandIds_value().size(); i++) {
				mJsonArrayBrandIds.put(i, mBussinessVipDevelop.getBrandIds_value().get(i));
			}
			jsonObject.put("brandIds", mJsonArrayBrandIds);

			// Fall back to all merchants when none are selected
			JSONArray mJsonArrayMerchantIds = new JSONArray();
			// When the query names no merchants, the inherited mMerchantIds list is sent instead,
			// so the report covers every known merchant.
			if(mBussinessVipDevelop.getMerchantIds_value().size() == 0){
				for (int i = 0; i < mMerchantIds.size(); i++) {
					mJsonArrayMerchantIds.put(i, mMerchantIds.get(i));
				}
			}else{
				for (int i = 0; i < mBussinessVipDevelop.getMerchantIds_value().size(); i++) {
					mJsonArrayMerchantIds.put(i, mBussinessVipDevelop.getMerchantIds_value().get(i));
				}
			}
			jsonObject.put("merchantIds", mJsonArrayMerchantIds);
		} catch (JSONException e) {
			// A failed put is only logged, and the URL is still assembled from the keys written
			// before the failure.
			e.printStackTrace();
		}

		LogUtil.LogD("REQUEST JSON", BASE_URL_VIP_DEVELOP + jsonObject.toString() + "&code=" + sStrCode);
		String strParam = Do_UTF(jsonObject.toString());
		URL = BASE_URL_VIP_DEVELOP + strParam + "&code=" + sStrCode;
	}

	@Override
	public Boolean parseResponseJson(String json) {
		// Cleared before the reply is checked, so both error callbacks leave an empty group list
		// behind.
		if (mBussinessVipDevelop.getGroup() != null)
			mBussinessVipDevelop.getGroup().clear();

		LogUtil.LogD("GET JSON", json);
		if (json == null || "".equals(json)) {
			commonNetworkInterface.HttpResponseError();
		} else if (SERVER_500.equals(json)) {
			commonNetworkInterface.ServerError();
		} else {
			// The list returned by the parser replaces the old list object instead of refilling
			// the cleared one.
			mBussinessVipDevelop.setGroup(JsonAnalysis.getMemberDevelopData(json));
			commonNetworkInterface.BussinessVIPDevelopGetComplete();
		}
		return true;
	}
}
