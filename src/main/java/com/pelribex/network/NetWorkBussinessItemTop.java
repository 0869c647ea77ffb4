/*
 * Requests the item category ranking for the filter in a BussinessItemTop, and passes that same
 * model to JsonAnalysis when the body arrives. Besides the shared fields it sends sortType. Before
 * parsing, it resets the total to "0" and empties the category list, so a failed request leaves no
 * figures from an earlier one.
 */
package com.pelribex.network;

import static com.pelribex.persistence.GlobalConstant.SERVER_500;

import com.pelribex.bussiness.BussinessItemTop;
import com.pelribex.utils.JsonAnalysis;
import com.pelribex.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkBussinessItemTop extends NetSuper {
	private BussinessItemTop mBussinessItemTop = null;
	
	public NetWorkBussinessItemTop(BussinessItemTop bussinessItemTop)
	{		
		super();	
		mBussinessItemTop = bussinessItemTop;
		setURL();
	}

	private void setURL(){		
		JSONObject jsonObject = new JSONObject(); 
		try {
			jsonObject.put("jtId", tcSystem.getGroupID());
			jsonObject.put("loginId", tcSystem.getLoginID());			
			// dateType goes through convertDateType, while sortType is sent exactly as the model
			// holds it.
			jsonObject.put("dateType", convertDateType(mBussinessItemTop.getDateType()));
			jsonObject.put("sortType", mBussinessItemTop.getSortType());			
			jsonObject.put("startDate", DateFormat(mBussinessItemTop.getDateForm()));
			jsonObject.put("endDate", DateFormat(mBussinessItemTop.getDateTo()));
	
			/**
			 * 输入
			 * 区域
			 */
			JSONArray areaIds = new JSONArray();
			for (int i = 0; i < mBussinessItemTop
					.getAreaIds_value().size(); i++) {
				areaIds.put(i, mBussinessItemTop
						.getAreaIds_value().get(i));
			}
			jsonObject.put("areaIds", areaIds);
			
			/**
			 * 品牌
			 */
			JSONArray brandIds = new JSONArray();
			for (int i = 0; i < mBussinessItemTop
					.getBrandIds_value().size(); i++) {
				brandIds.put(i, mBussinessItemTop
						.getBrandIds_value().get(i));
			}
			jsonObject.put("brandIds", brandIds);			
			
			/**
			 * 门店
			 */
			JSONArray merchantIds = new JSONArray();
			// With no merchant selected, the ids parsed from the login in NetSuper's constructor
			// are sent instead, so the report covers every merchant of the login.
			if (mBussinessItemTop
					.getMerchantIds_value().size() == 0) {
				for (int i = 0; i < mMerchantIds
						.size(); i++) {
					merchantIds.put(i, mMerchantIds
							.get(i));
				}
			} else {
				for (int i = 0; i < mBussinessItemTop
						.getMerchantIds_value().size(); i++) {
					merchantIds.put(i, mBussinessItemTop
							.getMerchantIds_value().get(i));
				}
			}
			jsonObject.put("merchantIds", merchantIds);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtil.LogD("REQUEST JSON", "http://report-server.example:8080/service/api" + "/report/queryItemsCategory.action?param="+jsonObject.toString() + "&code="+sStrCode);			
		String strJson = Do_UTF(jsonObject.toString());
		// param carries the URL-encoded JSON; the line logged above shows it unencoded for
		// reading.
		URL = "http://report-server.example:8080/service/api" + "/report/queryItemsCategory.action?param="+strJson + "&code="+sStrCode;
	}
	
	@Override
	public Boolean parseResponseJson(String sJson) {	
		mBussinessItemTop.setTotal("0");
		if (mBussinessItemTop.getCategory() != null) {
			mBussinessItemTop.getCategory().clear();
		}
		LogUtil.LogD("GET JSON", sJson);
		if (sJson != null && !"".equals(sJson)) {
			if(SERVER_500.equals(sJson)){
				commonNetworkInterface.ServerError();
			} else {
				// The result is not taken from a return value. The model is passed in to be
				// filled, then the callback fires without arguments.
				JsonAnalysis.getItemCategoryData(mBussinessItemTop, sJson);
				commonNetworkInterface.BussinessItemTopGetComplete();
			}		
		} else {
			commonNetworkInterface.HttpResponseError();
		}
		return true;
	}

}
