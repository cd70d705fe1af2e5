package com.lorvitro.okyi.myAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 主界面五个标签页的适配器
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> data;

	public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
		super(fm);
		this.data = data;
	}

	@Override
	public Fragment getItem(int position) {
		return data.get(position);
	}

	@Override
	public int getCount() {
		return data.size();
	}
}
