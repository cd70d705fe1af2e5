package com.lorvitro.okyi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RelativeLayout;

/**
 * 关于我们界面Activity
 * 
 */
public class AboutActivity extends Activity {
	/**
	 * 新浪微博控件
	 */
	private RelativeLayout re_weibo;
	/**
	 * 联系客服控件
	 */
	private RelativeLayout re_kefu;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
		setContentView(R.layout.activity_about);
		re_weibo=(RelativeLayout)findViewById(R.id.re_weibo);
		//点击控件访问新浪微博
		re_weibo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AboutActivity.this, WebActivity.class);
				// 使用Intent传递数据到WebActivity
				intent.putExtra("url", "http://weibo.cn/u/1000000000?&jumpfrom=weibocom");
				AboutActivity.this.startActivity(intent);	
				
			}
		});
		//点击联系客服
		re_kefu=(RelativeLayout)findViewById(R.id.re_kefu);
		re_kefu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:4000-000-000"));

				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				startActivity(intent);	

				
				
			}
		});
	}

}
