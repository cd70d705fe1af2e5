package com.lorvitro.okyi.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 接口地址
 */
public class MyUrls {
	private static final String HOST = "http://shop.example/api/";

	/**
	 * 商城第page页
	 */
	public static String MALL_DATA(int page) {
		return HOST + "mall/?page=" + page;
	}

	/**
	 * 首页动作show_ht_list的列表
	 */
	public static String show_ht_list(String alias, int page) {
		return HOST + "ht_list/?alias=" + alias + "&page=" + page;
	}

	/**
	 * 首页动作show_album的专辑
	 */
	public static String show_album(String alias, int page) {
		return HOST + "album/?alias=" + alias + "&page=" + page;
	}

	/**
	 * 在线客服，info为用户输入的文字
	 */
	public static String ONLINE_SERVICE(String info) {
		try {
			return HOST + "online_service/?info=" + URLEncoder.encode(info, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported.
			throw new RuntimeException(e);
		}
	}
}
