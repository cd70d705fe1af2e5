package com.lorvitro.welcomeView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvitro.okyi.R;

/**
 * 第三张引导页
 */
public class GuideView3 {
	public View v;

	public GuideView3(Context context) {
		v = LayoutInflater.from(context).inflate(R.layout.guide3, null);
	}
}
