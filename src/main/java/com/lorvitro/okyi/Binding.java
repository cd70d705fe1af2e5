package com.lorvitro.okyi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 绑定个人微信界面 
 *
 */
public class Binding  extends Activity {
	/**
	 * 绑定微信按钮
	 */
	private Button mbut_bindingwx;
	/**
	 * 跳过绑定按钮
	 */
	private TextView mtv_jump;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
		setContentView(R.layout.bindingwx);
		initView();// 实例化控件
		


	}

	/**
	 * 实例化控件
	 */
	private void initView() {
		mbut_bindingwx=(Button)findViewById(R.id.but_bindingwx);
		//绑定个人微信号
		mbut_bindingwx.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "呼起微信失败，请重试", Toast.LENGTH_LONG).show();
				
			}
		});
		mtv_jump=(TextView)findViewById(R.id.tv_jump);
		mtv_jump.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(Binding.this, MainActivity.class);
				 intent.putExtra("float", -1);
				startActivity(intent);
				finish();
				
			}
		});
	}

}
