package com.lorvitro.welcomeView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvitro.okyi.R;

/**
 * 第一张引导页
 */
public class GuideView1 {
	public View v;

	public GuideView1(Context context) {
		v = LayoutInflater.from(context).inflate(R.layout.guide1, null);
	}
}
