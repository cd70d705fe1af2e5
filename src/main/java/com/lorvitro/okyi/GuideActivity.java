/*
 * Shows a swipeable introduction in a portrait window with no title. Four guide pages are
 * collected in order into list, handed to a GuideAdapter and shown in a ViewPager with a custom
 * page transformer. but_welcome leaves the introduction for MainActivity.
 */
package com.lorvitro.okyi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.lorvitro.okyi.myAdapter.GuideAdapter;
import com.lorvitro.welcomanmition.GuideTransformer2;
import com.lorvitro.welcomeView.GuideView1;
import com.lorvitro.welcomeView.GuideView2;
import com.lorvitro.welcomeView.GuideView3;
import com.lorvitro.welcomeView.GuideView4;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {

	Button mbut_welcome;
	private ViewPager viewPager;
	private GuideAdapter adapter;
	private final List<View> list = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guide);
		initView();
		// initdata runs before setdata, so the adapter receives all four pages.
		initdata();
		adapter = new GuideAdapter();
		adapter.setdata(list);
		viewPager.setAdapter(adapter);
	}

	private void initdata() {

		list.add(new GuideView1(this).v);
		list.add(new GuideView2(this).v);
		list.add(new GuideView3(this).v);
		list.add(new GuideView4(this).v);

	}

	private void initView() {
		mbut_welcome = (Button) getLayoutInflater().inflate(
				R.layout.guide4,
				null).findViewById(R.id.but_wecome);
		viewPager = (ViewPager) findViewById(R.id.vp_list);
		// true reverses the drawing order of the pages while GuideTransformer2 animates them.
		viewPager.setPageTransformer(true, new GuideTransformer2());
	}

	/**
	 * Takes a View so it can be bound as a click handler. finish() removes the guide, so Back from
	 * MainActivity does not return to it.
	 */
	public void but_welcome(View v) {
		Intent intent = new Intent(GuideActivity.this, MainActivity.class);
		startActivity(intent);
		finish();
	}
}
