/*
 * Base class for the report and login requests. The constructor reads the signature code and the
 * login's merchant ids from TCSLSystem, and each subclass then builds URL in its own constructor.
 * It also supplies shared helpers for mapping date types, formatting dates as yyyy-MM-dd and
 * URL-encoding the JSON parameter.
 */
package com.pelribex.network;

import static com.pelribex.persistence.GlobalConstant.TYPE_DAY;
import static com.pelribex.persistence.GlobalConstant.TYPE_MONTH;

import com.pelribex.persistence.TCSLSystem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetSuper implements NetInterface {
	public LoginCompleteInterface loginCompleteInterface;
	public CommonNetworkInterface commonNetworkInterface;
	protected String URL = "";
	protected TCSLSystem tcSystem;
	public static final SimpleDateFormat sFormatGlobal = new SimpleDateFormat(
			"yyyy-MM-dd");
	/**
	 * This field is static, so every construction overwrites it for all instances; subclasses
	 * append it to their URLs.
	 */
	public static String sStrCode = "";
	public List<String> mMerchantIds = new ArrayList<String>();

	public NetSuper() {
		tcSystem = TCSLSystem.getInstance();
		sStrCode = tcSystem.getSignatureCode();
		try {
			JSONObject jsonAll = new JSONObject(tcSystem.getLoginJson());
			JSONArray jsonMCEvList = jsonAll.getJSONArray("merchant");
			// The list is cleared only after the merchant array is found. A malformed entry stops
			// the loop and keeps the ids read up to that point.
			mMerchantIds.clear();
			for (int i = 0; i < jsonMCEvList.length(); i++) {
				JSONObject jsonMCEv = jsonMCEvList.getJSONObject(i);
				mMerchantIds.add(jsonMCEv.getString("id"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public Boolean parseResponseJson(String sJson) {
		return false;
	}

	/**
	 * 1 and 2 map to TYPE_DAY; every other value, including 0, maps to TYPE_MONTH.
	 */
	public int convertDateType(int dateType) {
		int type = TYPE_DAY;
		if (dateType == 1 || dateType == 2) {
			type = TYPE_DAY;
		} else {
			type = TYPE_MONTH;
		}
		return type;
	}

	public String DateFormat(Calendar date) {
		return sFormatGlobal.format(date.getTime());
	}

	@Override
	public String getRequestURL() {
		return URL;
	}

	/**
	 * Form-encodes the value; for example {"a":1} becomes %7B%22a%22%3A1%7D. If the encoding is
	 * unavailable, the value is returned unchanged.
	 */
	public String Do_UTF(String value) {
		String lstrUrl = value;
		try {
			lstrUrl = URLEncoder.encode(lstrUrl, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return lstrUrl;
	}
}
