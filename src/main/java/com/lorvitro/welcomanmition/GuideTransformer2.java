package com.lorvitro.welcomanmition;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 引导页翻页动画：离开中间越远越透明
 */
public class GuideTransformer2 implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		if (position <= -1 || position >= 1) {
			view.setAlpha(0);
		} else {
			view.setAlpha(1 - Math.abs(position));
		}
	}
}
