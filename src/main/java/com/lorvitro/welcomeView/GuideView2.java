package com.lorvitro.welcomeView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvitro.okyi.R;

/**
 * 第二张引导页
 */
public class GuideView2 {
	public View v;

	public GuideView2(Context context) {
		v = LayoutInflater.from(context).inflate(R.layout.guide2, null);
	}
}
