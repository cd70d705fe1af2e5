// Stand-in for Baidu Push's PushManager: startWork only logs that it started.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public class PushManager {

	public static void startWork(Context context, int loginType, String apiKey) {
		Log.i("PushManager", "push service started (login type " + loginType + ")");
	}
}
