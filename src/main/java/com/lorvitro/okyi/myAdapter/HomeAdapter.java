package com.lorvitro.okyi.myAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitro.okyi.R;
import com.lorvitro.okyi.beanHomeData.Contents;
import com.lorvitro.okyi.beanHomeData.HomeDataBean;
import com.lorvitro.okyi.utils.myImg;

/**
 * 首页列表适配器。home_datas[0]是轮播图，[1]是四个菜单按钮，列表从[2]开始，每行显示第一个内容
 */
public class HomeAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private HomeDataBean bean;

	public HomeAdapter(Context context, HomeDataBean bean) {
		super();
		this.context = context;
		this.bean = bean;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return bean.getHome_datas().size() - 2;
	}

	@Override
	public Contents getItem(int position) {
		return bean.getHome_datas().get(position + 2).getContents().get(0);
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
			convertView = inflater.inflate(R.layout.main_list_item, parent, false);
			holder.img = (ImageView) convertView.findViewById(R.id.home_itemImg);
			holder.bigTitle = (TextView) convertView
					.findViewById(R.id.home_contents_bigTitle);
			holder.smallTitle = (TextView) convertView
					.findViewById(R.id.home_contents_smallTitle);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		Contents contents = getItem(position);
		myImg.initImg(context).displayImage(contents.getImage(), holder.img,
				myImg.config());
		holder.bigTitle.setText(contents.getTitle());
		holder.smallTitle.setText(contents.getSub_title());
		return convertView;
	}

	class Holder {
		ImageView img;
		TextView bigTitle;
		TextView smallTitle;
	}
}
