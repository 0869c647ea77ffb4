/*
 * Builds the cashier report request from a BussinessCashStatus. When the response arrives, it
 * stores the parsed payment types back on that model before signalling commonNetworkInterface. The
 * filter is fixed at construction: date type, date range, and the area, brand and merchant id
 * lists. This filter is serialized as JSON and URL-encoded into the param query value, alongside
 * the signature code.
 */
package com.pelribex.network;

import static com.pelribex.persistence.GlobalConstant.SERVER_500;

import com.pelribex.bussiness.BussinessCashStatus;
import com.pelribex.utils.JsonAnalysis;
import com.pelribex.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkBussinessCashStatus extends NetSuper {
	private BussinessCashStatus mBussinessCashStatus = null;
	
	public NetWorkBussinessCashStatus(BussinessCashStatus bussinessCashStatus)
	{
		// super() must run first, because it fills tcSystem, sStrCode and mMerchantIds, which
		// setURL reads.
		super();	
		mBussinessCashStatus = bussinessCashStatus;
		setURL();
	}

	private void setURL(){		
		JSONObject jsonObject = new JSONObject(); 
		try {
			jsonObject.put("jtId", tcSystem.getGroupID());
			jsonObject.put("loginId", tcSystem.getLoginID());			
			// The model's date type goes through convertDateType, so 1 or 2 sends TYPE_DAY and any
			// other value sends TYPE_MONTH.
			jsonObject.put("dateType", convertDateType(mBussinessCashStatus.getDateType()));
			jsonObject.put("startDate", DateFormat(mBussinessCashStatus.getDateForm()));
			jsonObject.put("endDate", DateFormat(mBussinessCashStatus.getDateTo()));
	
			/**
			 * 输入
			 * 区域
			 */
			JSONArray areaIds = new JSONArray();
			for (int i = 0; i < mBussinessCashStatus
					.getAreaIds_value().size(); i++) {
				areaIds.put(i, mBussinessCashStatus
						.getAreaIds_value().get(i));
			}
			jsonObject.put("areaIds", areaIds);
			
			/**
			 * 品牌
			 */
			JSONArray brandIds = new JSONArray();
			for (int i = 0; i < mBussinessCashStatus
					.getBrandIds_value().size(); i++) {
				brandIds.put(i, mBussinessCashStatus
						.getBrandIds_value().get(i));
			}
			jsonObject.put("brandIds", brandIds);
			
			/**
			 * 门店
			 */
			JSONArray merchantIds = new JSONArray();
			// No merchant chosen means every merchant from the login. For example, with an empty
			// selection and login ids 7 and 9, merchantIds becomes ["7","9"].
			if (mBussinessCashStatus
					.getMerchantIds_value().size() == 0) {
				for (int i = 0; i < mMerchantIds
						.size(); i++) {
					merchantIds.put(i, mMerchantIds
							.get(i));
				}
			} else {
				for (int i = 0; i < mBussinessCashStatus
						.getMerchantIds_value().size(); i++) {
					merchantIds.put(i, mBussinessCashStatus
							.getMerchantIds_value().get(i));
				}
			}
			jsonObject.put("merchantIds", merchantIds);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtil.LogD("REQUEST JSON", "http://report-server.example:8080/service/api" + "/report/queryCashier.action?param="+jsonObject.toString()+"&code="+sStrCode);
		String strJson = Do_UTF(jsonObject.toString());
		URL = "http://report-server.example:8080/service/api" + "/report/queryCashier.action?param="+strJson+"&code="+sStrCode;
	}
	
	@Override
	public Boolean parseResponseJson(String sJson) {
		// Old payment types are cleared before the body is checked, so an error leaves the model
		// with an empty list.
		if (mBussinessCashStatus.getPayTypes() != null) {
			mBussinessCashStatus.getPayTypes().clear();
		}
		LogUtil.LogD("GET JSON", sJson);
		if (sJson != null && !"".equals(sJson)) {
			if(SERVER_500.equals(sJson)){
				commonNetworkInterface.ServerError();
			} else {
				mBussinessCashStatus.setPayTypes(JsonAnalysis.getPayTypeData(sJson));
				commonNetworkInterface.BussinessCashStatusGetComplete();
			}		
		} else {
			commonNetworkInterface.HttpResponseError();
		}
		return true;
	}

}
