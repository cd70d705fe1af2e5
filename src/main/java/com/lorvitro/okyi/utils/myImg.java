package com.lorvitro.okyi.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载
 */
public class myImg {

	/**
	 * 初始化ImageLoader（只初始化一次）并返回
	 */
	public static ImageLoader initImg(Context context) {
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(context
					.getApplicationContext()));
		}
		return loader;
	}

	/**
	 * 显示图片的配置：内存和磁盘都缓存
	 */
	public static DisplayImageOptions config() {
		return new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).build();
	}
}
