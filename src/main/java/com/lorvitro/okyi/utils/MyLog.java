package com.lorvitro.okyi.utils;

import android.util.Log;

/**
 * 日志
 */
public class MyLog {
	private static final String TAG = "MyLog";

	public static void Log_e(String msg) {
		Log.e(TAG, msg);
	}

	public static void Log_d(String msg) {
		Log.d(TAG, msg);
	}
}
