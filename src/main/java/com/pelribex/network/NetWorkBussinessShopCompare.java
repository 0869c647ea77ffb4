/*
 * Builds the request URL for the store-comparison report from a BusinessShopCompare query plus a
 * target string supplied by the caller. It uses the same keys as the other report requests, with
 * one extra "target" key. The URL is fixed in the constructor, so the query and the target must be
 * ready before creation. parseResponseJson leaves the query object untouched and returns true for
 * any reply.
 */
package com.pelribex.network;

import static com.pelribex.persistence.GlobalConstant.BASE_URL_SHOP_COMPARE;

import com.pelribex.bussiness.BusinessShopCompare;
import com.pelribex.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkBussinessShopCompare extends NetSuper {

	private BusinessShopCompare mBusinessShopCompare;
	/**
	 * Sent unchanged as the "target" value; with org.json, putting a null value leaves the key out
	 * of the request.
	 */
	private String target;

	public NetWorkBussinessShopCompare(BusinessShopCompare mBusinessShopCompare, String target) {
		super();
		this.mBusinessShopCompare = mBusinessShopCompare;
		this.target = target;
		setURL();
	}

	private void setURL() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("jtId", tcSystem.getGroupID());
			jsonObject.put("loginId", tcSystem.getLoginID());
			jsonObject.put("dateType", convertDateType(mBusinessShopCompare.getDateType()));
			jsonObject.put("startDate", DateFormat(mBusinessShopCompare.getDateForm()));
			jsonObject.put("endDate", DateFormat(mBusinessShopCompare.getDateTo()));
			jsonObject.put("target", target);

			JSONArray mJsonArrayAreaIDs = new JSONArray();
			for (int i = 0; i < mBusinessShopCompare.getAreaIds_value().size(); i++) {
				mJsonArrayAreaIDs.put(i, mBusinessShopCompare.getAreaIds_value().get(i));
			}
			jsonObject.put("areaIds", mJsonArrayAreaIDs);

			JSONArray mJsonArrayBrandIds = new JSONArray();
			for (int i = 0; i < mBusinessShopCompare.getBrandIds_value().size(); i++) {
				mJsonArrayBrandIds.put(i, mBusinessShopCompare.getBrandIds_value().get(i));
			}
			jsonObject.put("brandIds", mJsonArrayBrandIds);

			// Fall back to all merchants when none are selected
			JSONArray mJsonArrayMerchantIds = new JSONArray();
			// An empty merchant selection sends the inherited mMerchantIds list in its place.
			if(mBusinessShopCompare.getMerchantIds_value().size() == 0){
				for (int i = 0; i < mMerchantIds.size(); i++) {
					mJsonArrayMerchantIds.put(i, mMerchantIds.get(i));
				}
			}else{
				for (int i = 0; i < mBusinessShopCompare.getMerchantIds_value().size(); i++) {
					mJsonArrayMerchantIds.put(i, mBusinessShopCompare.getMerchantIds_value().get(i));
				}
			}
			jsonObject.put("merchantIds", mJsonArrayMerchantIds);
		} catch (JSONException e) {
			// Only the trace is printed here, and the URL below is still built from whatever keys
			// were added.
			e.printStackTrace();
		}

		LogUtil.LogD("REQUEST JSON", BASE_URL_SHOP_COMPARE + jsonObject.toString() + "&code=" + sStrCode);
		String strParam = Do_UTF(jsonObject.toString());
		// The Do_UTF result is appended after the "?param=" that ends the base URL, and the code
		// follows as a separate parameter.
		URL = BASE_URL_SHOP_COMPARE + strParam + "&code=" + sStrCode;
	}

	@Override
	public Boolean parseResponseJson(String json) {
		return true;
	}
}
