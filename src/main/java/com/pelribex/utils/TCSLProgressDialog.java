/*
 * A progress dialog with a fixed message that the user cannot cancel.
 */
package com.pelribex.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 网络请求时的等待框
 */
public class TCSLProgressDialog extends ProgressDialog {

	public TCSLProgressDialog(Context context) {
		super(context);
		setMessage("加载中…");
		setCancelable(false);
	}
}
