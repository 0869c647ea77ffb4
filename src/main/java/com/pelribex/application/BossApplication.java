/*
 * Passes the application context to the TCSLSystem singleton once, when the application process is
 * created.
 */
package com.pelribex.application;

import android.app.Application;

import com.pelribex.persistence.TCSLSystem;

public class BossApplication extends  Application {
	@Override
	public void onCreate() {
		super.onCreate();
		TCSLSystem.getInstance().setContext(getApplicationContext());//设备上下文
	}
}
