package com.lorvitro.okyi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

/**
 * 购物须知界面Activity
 * 
 */
public class BuynoteActivity extends Activity {
	private WebView noteWeb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
		setContentView(R.layout.activity_buynote);
		noteWeb=(WebView)findViewById(R.id.noteWeb);
		noteWeb.loadUrl("http://mp.weixin.qq.com/s?__biz=AAAAAAAAAAAAAA==&mid=100000000&idx=1&sn=00000000000000000000000000000000");
	}
	//点击图片返回上级界面
	public void buynotBack(View v){
		finish();
		
	}

}
