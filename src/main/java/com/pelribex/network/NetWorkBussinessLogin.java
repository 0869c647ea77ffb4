/*
 * Builds the login request from the user name, password and verification code, then forwards
 * whatever body comes back, unparsed, to loginCompleteInterface.
 */
package com.pelribex.network;

import com.pelribex.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkBussinessLogin extends NetSuper {	
	private String mLoginID = "";
	private String mPassword = "";
	private String mIdentifyingCode = "";
	
	public NetWorkBussinessLogin(String LoginID, String Password, String IdentifyingCode)
	{
		super();
		mLoginID = LoginID;
		mPassword = Password;
		mIdentifyingCode = IdentifyingCode;
		setURL();
	}

	private void setURL(){		
		JSONObject jsonObject = new JSONObject(); 
		try {
			jsonObject.put("userName", mLoginID);
			jsonObject.put("password", mPassword);
			jsonObject.put("valCode", mIdentifyingCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// the request parameters carry the password, so only the endpoint is logged
		LogUtil.LogD("URL---111", "http://report-server.example:8080/service/api" + "/user/login.action");			
		String strJson = Do_UTF(jsonObject.toString());
		// Unlike the report requests, no signature code is appended; the URL holds only the
		// encoded JSON param.
		URL = "http://report-server.example:8080/service/api" + "/user/login.action?param="+strJson;
	}

	@Override
	public Boolean parseResponseJson(String sJson) {
		LogUtil.LogD("登录", sJson);
		// There is no empty or SERVER_500 check here: the listener gets the raw body, including
		// the empty string HttpClientHelper passes on failure.
		loginCompleteInterface.BussinessLoginComplete(sJson);
		return true;
	}

}
