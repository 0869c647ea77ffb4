/*
 * Builds the request URL for the sales-indicator report from a BussinessSellIndex query, and later
 * writes the parsed reply back into that same object. The constructor fixes the inherited URL at
 * once, so dates, date type and id lists must be set before this class is created.
 * parseResponseJson clears the old indicator list, then routes an empty reply, a "500" reply, or
 * parsed data to the matching callback.
 */
package com.pelribex.network;

import static com.pelribex.persistence.GlobalConstant.BASE_URL_SELL_INDEX;
import static com.pelribex.persistence.GlobalConstant.SERVER_500;

import com.pelribex.bussiness.BussinessSellIndex;
import com.pelribex.utils.JsonAnalysis;
import com.pelribex.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkBussinessSellIndex extends NetSuper {

	/**
	 * Read once by setURL to build the request, then written again by parseResponseJson with the
	 * reply.
	 */
	private BussinessSellIndex mBussinessSellIndex;

	public NetWorkBussinessSellIndex(BussinessSellIndex mBussinessSellIndex) {
		super();
		this.mBussinessSellIndex = mBussinessSellIndex;
		setURL();
	}

	private void setURL() {
		JSONObject jsonObject = new JSONObject();
		try {
			// If any put throws, the catch only prints the trace, so the URL is still built from
			// the keys added before the failure.
			jsonObject.put("jtId", tcSystem.getGroupID());
			jsonObject.put("loginId", tcSystem.getLoginID());
			jsonObject.put("dateType", convertDateType(mBussinessSellIndex.getDateType()));
			jsonObject.put("startDate", DateFormat(mBussinessSellIndex.getDateForm()));
			jsonObject.put("endDate", DateFormat(mBussinessSellIndex.getDateTo()));

			JSONArray mJsonArrayAreaIDs = new JSONArray();
			for (int i = 0; i < mBussinessSellIndex.getAreaIds_value().size(); i++) {
				mJsonArrayAreaIDs.put(i, mBussinessSellIndex.getAreaIds_value().get(i));
			}
			jsonObject.put("areaIds", mJsonArrayAreaIDs);

			JSONArray mJsonArrayBrandIds = new JSONArray();
			for (int i = 0; i < mBussinessSellIndex.getBrandIds_value().size(); i++) {
				mJsonArrayBrandIds.put(i, mBussinessSellIndex.getBrandIds_value().get(i));
			}
			jsonObject.put("brandIds", mJsonArrayBrandIds);

			// Fall back to all merchants when none are selected
			JSONArray mJsonArrayMerchantIds = new JSONArray();
			// With no merchant selected, the inherited mMerchantIds list is sent instead; for
			// example, an empty selection and three known merchants sends all three ids.
			if(mBussinessSellIndex.getMerchantIds_value().size() == 0){
				for (int i = 0; i < mMerchantIds.size(); i++) {
					mJsonArrayMerchantIds.put(i, mMerchantIds.get(i));
				}
			}else{
				for (int i = 0; i < mBussinessSellIndex.getMerchantIds_value().size(); i++) {
					mJsonArrayMerchantIds.put(i, mBussinessSellIndex.getMerchantIds_value().get(i));
				}
			}
			jsonObject.put("merchantIds", mJsonArrayMerchantIds);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		LogUtil.LogD("REQUEST JSON", BASE_URL_SELL_INDEX + jsonObject.toString() + "&code=" + sStrCode);
		String strParam = Do_UTF(jsonObject.toString());
		// The base URL ends in "?param=", so the Do_UTF result becomes that parameter's value and
		// the code follows as a second parameter.
		URL = BASE_URL_SELL_INDEX + strParam + "&code=" + sStrCode;
	}

	@Override
	public Boolean parseResponseJson(String json) {
		// Cleared before the reply is checked, so an error reply leaves the list empty rather than
		// showing the old results.
		if (mBussinessSellIndex.getBusinessIndictorsList() != null)
			mBussinessSellIndex.getBusinessIndictorsList().clear();

		LogUtil.LogD("GET JSON", json);
		if (json == null || "".equals(json)) {
			commonNetworkInterface.HttpResponseError();
		} else if (SERVER_500.equals(json)) {
			commonNetworkInterface.ServerError();
		} else {
			mBussinessSellIndex.setBusinessIndictorsList(JsonAnalysis.getBusinessIndicatorsData(json));
			commonNetworkInterface.BussinessSellIndexGetComplete();
		}
		// Returns true on every path, error paths included; the outcome is reported only through
		// the callbacks.
		return true;
	}
}
