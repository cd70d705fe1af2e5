package com.lorvitro.okyi.CommonAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用适配器，子类只需在convert中给一行的控件赋值
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
	protected Context context;
	protected List<T> data;
	protected int layoutId;// 每一行的布局

	public CommonAdapter(Context context, List<T> data, int layoutId) {
		super();
		this.context = context;
		this.data = data;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent,
				layoutId);
		convert(holder, getItem(position));
		return holder.getConvertView();
	}

	/**
	 * 给一行的控件赋值
	 */
	public abstract void convert(ViewHolder holder, T t);
}
