package com.lorvitro.okyi.myAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvitro.okyi.R;

import java.util.List;

/**
 * 品牌列表适配器
 */
public class adapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<String> list;
	private int layoutId, textId;

	public void setdata(List<String> list) {
		this.list = list;
	}

	public adapter(Context context) {
		this(context, R.layout.item_brand, R.id.text_bread);
	}

	// 行布局和其中文字控件的id
	protected adapter(Context context, int layoutId, int textId) {
		super();
		inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		this.textId = textId;
	}

	// 先设置适配器后给数据，没有数据时为0行
	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(layoutId, parent, false);
			holder.text = (TextView) convertView.findViewById(textId);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.text.setText(list.get(position));
		return convertView;
	}

	class Holder {
		TextView text;
	}
}
