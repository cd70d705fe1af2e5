package com.lorvitro.okyi.myAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.lorvitro.okyi.utils.myImg;

/**
 * 查看大图的Gallery适配器
 */
public class ImageGalleryAdapter extends BaseAdapter {
	private Context context;
	private String[] urls;

	public ImageGalleryAdapter(Context context, String[] urls) {
		super();
		this.context = context;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		return urls.length;
	}

	@Override
	public Object getItem(int position) {
		return urls[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView img;
		if (convertView == null) {
			img = new ImageView(context);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			img.setLayoutParams(new Gallery.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		} else {
			img = (ImageView) convertView;
		}
		myImg.initImg(context).displayImage(urls[position], img,
				myImg.config());
		return img;
	}
}
