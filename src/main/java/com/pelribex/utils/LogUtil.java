/*
 * Thin wrappers over android.util.Log that write debug or error entries under the fixed tag TCSL,
 * joining a tag and a message as "tag = msg".
 */
package com.pelribex.utils;

import android.util.Log;

public class LogUtil {
	
	public static void LogD(String tag, String msg){
		Log.d("TCSL",tag+" = "+msg);
	}

	public static void LogD(String tag, int msg){
		Log.d("TCSL",tag+" = "+msg);
	}
	public static void LogD(String msg){
		Log.d("TCSL",msg);
	}

	public static void LogE(String tag, String msg){
		Log.e("TCSL",tag+" = "+msg);
	}

	public static void LogE(String tag, int msg){
		Log.e("TCSL",tag+" = "+msg);
	}
	public static void LogE(String msg){
		Log.e("TCSL",msg);
	}

}
