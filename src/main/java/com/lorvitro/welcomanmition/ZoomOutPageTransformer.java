package com.lorvitro.welcomanmition;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 翻页动画：滑出的页面缩小变淡
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.85f;// 最小缩放
	private static final float MIN_ALPHA = 0.5f;// 最小透明度

	@Override
	public void transformPage(View view, float position) {
		if (position < -1 || position > 1) {
			// 屏幕外的页面
			view.setAlpha(0);
			return;
		}
		int width = view.getWidth();
		int height = view.getHeight();
		float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
		float vMargin = height * (1 - scale) / 2;
		float hMargin = width * (1 - scale) / 2;
		// 缩小后往中间靠
		if (position < 0) {
			view.setTranslationX(hMargin - vMargin / 2);
		} else {
			view.setTranslationX(-hMargin + vMargin / 2);
		}
		view.setScaleX(scale);
		view.setScaleY(scale);
		// 按缩放比例变淡
		view.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE)
				* (1 - MIN_ALPHA));
	}
}
