package com.lorvitro.okyi.CommonAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 一行布局的控件缓存，保存在这一行的tag里
 */
public class ViewHolder {
	private final SparseArray<View> views;// 已找过的控件
	private final View convertView;

	private ViewHolder(Context context, ViewGroup parent, int layoutId) {
		views = new SparseArray<View>();
		convertView = LayoutInflater.from(context).inflate(layoutId, parent,
				false);
		convertView.setTag(this);
	}

	/**
	 * 复用的行有holder就直接拿，没有就新建一行
	 */
	public static ViewHolder get(Context context, View convertView,
			ViewGroup parent, int layoutId) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId);
		}
		return (ViewHolder) convertView.getTag();
	}

	public View getConvertView() {
		return convertView;
	}

	/**
	 * 按id取这一行里的控件，第一次找到后缓存起来
	 */
	public View getView(int id) {
		View view = views.get(id);
		if (view == null) {
			view = convertView.findViewById(id);
			views.put(id, view);
		}
		return view;
	}
}
