// Stand-in for ShareSDK's entry point: hands out platforms by name.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
		// nothing to set up
	}

	public static Platform getPlatform(String name) {
		return new Platform(name);
	}
}
