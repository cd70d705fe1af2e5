package com.lorvitro.okyi.myAdapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvitro.okyi.utils.myImg;

import java.util.ArrayList;

/**
 * 商品详情页图片适配器
 */
public class SelldetAdapter extends PagerAdapter {
	private Context context;
	private ArrayList<String> imgUrls;

	public SelldetAdapter(Context context, ArrayList<String> imgUrls) {
		super();
		this.context = context;
		this.imgUrls = imgUrls;
	}

	@Override
	public int getCount() {
		return imgUrls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView img = new ImageView(context);
		img.setScaleType(ImageView.ScaleType.FIT_CENTER);
		myImg.initImg(context).displayImage(imgUrls.get(position), img,
				myImg.config());
		container.addView(img);
		return img;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
