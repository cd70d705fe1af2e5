package com.lorvitro.welcomeView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvitro.okyi.R;

/**
 * 第四张引导页，按钮的onClick在GuideActivity里，要用Activity来inflate
 */
public class GuideView4 {
	public View v;

	public GuideView4(Context context) {
		v = LayoutInflater.from(context).inflate(R.layout.guide4, null);
	}
}
