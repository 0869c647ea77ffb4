/*
 * Starts and stops TCSLStatusService from an Activity and keeps that Activity in the static
 * context field, which the service later uses to build its notification's tap target.
 */
package com.pelribex.utils;

import android.app.Activity;
import android.content.Intent;

public class ServerManager {
	public static Activity context;

	/**
	 * 说明： 开启服务时，传入调用的Activity
	 * @param contexts
	 */
	public static void startService(Activity contexts) {
		context = contexts;
		Intent intent = new Intent(contexts, TCSLStatusService.class);
		contexts.startService(intent);
	}

	/**
	 * 说明： 停止时，传入调用的Activity
	 * @param contexts
	 */
	public static void stopService(Activity contexts) {
		context = contexts;
		Intent intent = new Intent(contexts, TCSLStatusService.class);
		contexts.stopService(intent);
	}

}
