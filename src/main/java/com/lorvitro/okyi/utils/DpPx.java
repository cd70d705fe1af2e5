package com.lorvitro.okyi.utils;

import android.content.Context;

/**
 * dp与px转换
 */
public class DpPx {

	/**
	 * dp转成px
	 */
	public static int dip2px(Context context, float dpValue) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * density + 0.5f);
	}
}
