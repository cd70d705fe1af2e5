package com.lorvitro.okyi.myAdapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvitro.okyi.beanHomeData.HomeDataBean;
import com.lorvitro.okyi.utils.myImg;

/**
 * 首页顶部轮播图适配器，图片来自home_datas[0]的内容
 */
public class MainTitleAdapter extends PagerAdapter {
	private Context context;
	private HomeDataBean bean;

	public MainTitleAdapter(Context context, HomeDataBean bean) {
		super();
		this.context = context;
		this.bean = bean;
	}

	@Override
	public int getCount() {
		return bean.getHome_datas().get(0).getContents().size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView img = new ImageView(context);
		img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		myImg.initImg(context).displayImage(
				bean.getHome_datas().get(0).getContents().get(position)
						.getImage(), img, myImg.config());
		container.addView(img);
		return img;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
