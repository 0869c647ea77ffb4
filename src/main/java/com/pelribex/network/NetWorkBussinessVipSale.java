/*
 * Builds the request URL for the member-consumption report from a BussinessVipSale query, and
 * stores the parsed groups back into that object. The request carries the group and login ids, the
 * date type and range, and the area, brand and merchant id lists. The constructor fixes the URL at
 * once, so later changes to the query do not reach it. parseResponseJson clears the old groups,
 * then reports an empty or "500" reply or stores the parsed data and signals completion.
 */
package com.pelribex.network;

import static com.pelribex.persistence.GlobalConstant.BASE_URL_VIP_SALE;
import static com.pelribex.persistence.GlobalConstant.SERVER_500;

import com.pelribex.bussiness.BussinessVipSale;
import com.pelribex.utils.JsonAnalysis;
import com.pelribex.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkBussinessVipSale extends NetSuper {

	private BussinessVipSale mBussinessVipSale;

	public NetWorkBussinessVipSale(BussinessVipSale mBussinessVipSale) {
		super();
		this.mBussinessVipSale = mBussinessVipSale;
		setURL();
	}

	private void setURL() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("jtId", tcSystem.getGroupID());
			jsonObject.put("loginId", tcSystem.getLoginID());
			// The date type and both dates are passed through the inherited converters, so their
			// wire format is set in NetSuper, not in this class.
			jsonObject.put("dateType", convertDateType(mBussinessVipSale.getDateType()));
			jsonObject.put("startDate", DateFormat(mBussinessVipSale.getDateForm()));
			jsonObject.put("endDate", DateFormat(mBussinessVipSale.getDateTo()));

			JSONArray mJsonArrayAreaIDs = new JSONArray();
			for (int i = 0; i < mBussinessVipSale.getAreaIds_value().size(); i++) {
				mJsonArrayAreaIDs.put(i, mBussinessVipSale.getAreaIds_value().get(i));
			}
			jsonObject.put("areaIds", mJsonArrayAreaIDs);

			JSONArray mJsonArrayBrandIds = new JSONArray();
			for (int i = 0; i < mBussinessVipSale.getBrandIds_value().size(); i++) {
				mJsonArrayBrandIds.put(i, mBussinessVipSale.getBrandIds_value().get(i));
			}
			jsonObject.put("brandIds", mJsonArrayBrandIds);

			// Fall back to all merchants when none are selected
			JSONArray mJsonArrayMerchantIds = new JSONArray();
			// With no merchant selected, the inherited mMerchantIds list is sent; for example, an
			// empty selection and two known merchants sends both ids.
			if(mBussinessVipSale.getMerchantIds_value().size() == 0){
				for (int i = 0; i < mMerchantIds.size(); i++) {
					mJsonArrayMerchantIds.put(i, mMerchantIds.get(i));
				}
			}else{
				for (int i = 0; i < mBussinessVipSale.getMerchantIds_value().size(); i++) {
					mJsonArrayMerchantIds.put(i, mBussinessVipSale.getMerchantIds_value().get(i));
				}
			}
			jsonObject.put("merchantIds", mJsonArrayMerchantIds);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		LogUtil.LogD("REQUEST JSON", BASE_URL_VIP_SALE + jsonObject.toString() + "&code=" + sStrCode);
		String strParam = Do_UTF(jsonObject.toString());
		// The Do_UTF result is appended as the value of the "param" parameter, followed by the
		// code parameter.
		URL = BASE_URL_VIP_SALE + strParam + "&code=" + sStrCode;
	}

	@Override
	public Boolean parseResponseJson(String json) {
		// Clearing first means an empty or "500" reply leaves no stale groups on screen.
		if (mBussinessVipSale.getGroup() != null)
			mBussinessVipSale.getGroup().clear();

		LogUtil.LogD("GET JSON", json);
		if (json == null || "".equals(json)) {
			commonNetworkInterface.HttpResponseError();
		} else if (SERVER_500.equals(json)) {
			commonNetworkInterface.ServerError();
		} else {
			mBussinessVipSale.setGroup(JsonAnalysis.getMemberSaleData(json));
			commonNetworkInterface.BussinessVIPSaleGetComplete();
		}
		// Always true; success or failure is told only through the callback that was called.
		return true;
	}
}
