/*
 * Hosts five main tabs: the home, mall, sell, cart and self-info fragments sit in a ViewPager, and
 * a RadioGroup mirrors the current page, each driving the other through the two listeners.
 * onCreate also starts the push service. When the launching Intent carries "float" = -1, it opens
 * the self-info tab and stores a login flag. Back must be pressed twice within three seconds to
 * leave, and leaving ends the process.
 */
package com.lorvitro.okyi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.lorvitro.okyi.fragment.FragCart;
import com.lorvitro.okyi.fragment.FragHome;
import com.lorvitro.okyi.fragment.FragMall;
import com.lorvitro.okyi.fragment.FragSelfinfo;
import com.lorvitro.okyi.fragment.FragSell;
import com.lorvitro.okyi.myAdapter.MainPagerAdapter;
import com.lorvitro.welcomanmition.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.Date;

public class MainActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

	private RadioGroup mainGroup;
	private ViewPager pagers;
	private MainPagerAdapter adapter;
	private final ArrayList<Fragment> Pdata = new ArrayList<Fragment>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_main);
		
		// 0: log in to the push service with an API key
		PushManager.startWork(getApplicationContext(),
				0, "YOUR_BAIDU_PUSH_API_KEY");

		initView();
		
		Intent intent = getIntent();
		// Defaults to 1, so only an explicit -1 selects the last tab and writes "login" = "1" into
		// the "mark" preferences, as a successful login does.
		int markIntent = intent.getIntExtra("float", 1);
		if (markIntent == -1) {
			pagers.setCurrentItem(4);
			SharedPreferences preferences = getSharedPreferences("mark", MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("login", "1");
			editor.commit();

		}
		
		
	}

	private void initView() {
		mainGroup = (RadioGroup) findViewById(R.id.main_group);
		pagers = (ViewPager) findViewById(R.id.main_pagers);
		// The order here is the page index used by onCheckedChanged and onPageSelected, from 0 for
		// home to 4 for self info.
		Pdata.add(new FragHome());
		Pdata.add(new FragMall());
		Pdata.add(new FragSell());
		Pdata.add(new FragCart());
		Pdata.add(new FragSelfinfo());
		adapter =new MainPagerAdapter(getSupportFragmentManager(),Pdata);
		pagers.setAdapter(adapter);
		pagers.setPageTransformer(true, new ZoomOutPageTransformer());
		mainGroup.setOnCheckedChangeListener(this);
		pagers.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Checks the radio child at the page's index, so the group's children must follow page order.
	 * Checking it fires onCheckedChanged, which asks for the page already shown.
	 */
	@Override
	public void onPageSelected(int position) {
		((RadioButton) findViewById(mainGroup.getChildAt(position).getId()))
				.setChecked(true);

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An unknown id leaves selectNum at 0, the home page.
		int selectNum = 0;
		switch (checkedId) {
		case R.id.rb_home:
			selectNum = 0;
			break;
		case R.id.rb_mall:
			selectNum = 1;
			break;
		case R.id.rb_sell:
			selectNum = 2;
			break;
		case R.id.rb_cart:
			selectNum = 3;
			break;
		case R.id.rb_selfinfo:
			selectNum = 4;
			break;

		}

		pagers.setCurrentItem(selectNum, true);

	}
	
	public static int mark;
	/**
	 * Takes a View so it can be bound as a click handler, and passes this activity and the view on
	 * to FragHome.menuIntent.
	 */
	public void home_menu(View v){
		FragHome.menuIntent(this, v);
	}
	
	/**
	 * 按两次退出
	 */
	
	Date time1;
	Date time2;
	/**
	 * ci is 0 before the first Back and then stays 1. time1 marks when the current three-second
	 * window began.
	 */
	int ci=0;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first Back is used up by a hint instead of leaving.
		if(keyCode==KeyEvent.KEYCODE_BACK&&ci==0){
			Toast.makeText(MainActivity.this,"再按一次退出", Toast.LENGTH_SHORT).show();
			 time1 = new Date();
			 ci++;
			return true;
		}
		if(keyCode==KeyEvent.KEYCODE_BACK&&ci==1){
			  time2 = new Date();
			// For example, a first Back at 0 s and a second at 2 s exits. A second at 4 s only
			// shows the hint and restarts the window at 4 s, so a third at 5 s exits.
			if (time2.getTime() - time1.getTime() < 3000) {
				this.finish();
				// System.exit(0) ends the whole process, not just this activity.
				System.exit(0);
				return false;
			}else {
				Toast.makeText(MainActivity.this,"再按一次退出", Toast.LENGTH_SHORT).show();
				time1 = time2;
			}
			return true;
		}
		
		// Keys other than Back get the default handling.
		return super.onKeyDown(keyCode, event);
	}
	
	
}
