/*
 * Shows the account page: it wires rows to other activities and switches the login button, slogan
 * text and exit button between a logged-in and a logged-out look, based on the "login" flag in the
 * "mark" preferences ("1" means logged in; a missing value is read as "2"). The logged-in look is
 * applied in two places: onActivityResult after a login started from the login button, and a
 * Handler fed by a background thread that onCreateView starts and that posts a check every two
 * seconds. Only the exit button turns the look back to logged out. The polling thread stops when
 * onDestroyView clears the view it captured.
 */
package com.lorvitro.okyi.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitro.okyi.AboutActivity;
import com.lorvitro.okyi.FeedbackActivity;
import com.lorvitro.okyi.LoginActivity;
import com.lorvitro.okyi.MallActivity;
import com.lorvitro.okyi.OnlineService;
import com.lorvitro.okyi.R;
import com.lorvitro.okyi.SetaddressActivity;
import com.lorvitro.okyi.ShowotherActivity;

/**
 * 个人信息界面
 */
public class FragSelfinfo extends Fragment implements
		android.view.View.OnClickListener {

	/**
	 * Root of the inflated layout; it is shared with the polling thread, which stops once this
	 * field no longer refers to the view it started with.
	 */
	public View view;
	public Button but_infologin, but_exitLogin;
	private TextView tv_pinzhi;
	private RelativeLayout re_add, re_feedback, re_check, re_layout13;
	// 七个跳转到ShowotherActivity的按钮
	private RelativeLayout re_layout1, re_layout2, re_layout3, re_layout4,
			re_layout5, re_layout6, re_layout7;
	RelativeLayout re_service;
	
	/**
	 * Request code passed with the login intent; onActivityResult changes the screen only for this
	 * request, and only when the result code equals LOGINRES.
	 */
	public static final int LOGINREQ=45678;
	public static final int LOGINRES=87654;
	

	@Override
	public View onCreateView(LayoutInflater inflate, ViewGroup paramViewGroup,
			Bundle paramBundle) {
		view = inflate.inflate(R.layout.fragselfinfo, paramViewGroup, false);
		init();
		// Each onCreateView starts a two-second poll for this view; it ends when the view is
		// destroyed.
		isLogin();
		return view;
	}

	// 初始化方法
	private void init() {
		// The seven order and account rows all share this fragment's onClick, which picks the
		// ShowotherActivity label by view id.
		re_layout1 = (RelativeLayout) view.findViewById(R.id.re_layout1);
		re_layout2 = (RelativeLayout) view.findViewById(R.id.re_layout2);
		re_layout3 = (RelativeLayout) view.findViewById(R.id.re_layout3);
		re_layout4 = (RelativeLayout) view.findViewById(R.id.re_layout4);
		re_layout5 = (RelativeLayout) view.findViewById(R.id.re_layout5);
		re_layout6 = (RelativeLayout) view.findViewById(R.id.re_layout6);
		re_layout7 = (RelativeLayout) view.findViewById(R.id.re_layout7);

		re_layout1.setOnClickListener(this);
		re_layout2.setOnClickListener(this);
		re_layout3.setOnClickListener(this);
		re_layout4.setOnClickListener(this);
		re_layout5.setOnClickListener(this);
		re_layout6.setOnClickListener(this);
		re_layout7.setOnClickListener(this);
		// 收货地址
		re_add = (RelativeLayout) view.findViewById(R.id.re_add);
		re_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				SharedPreferences sp_login = getActivity()
						.getSharedPreferences("mark", Context.MODE_PRIVATE);
				// When no flag is stored or it is "2", the user goes to LoginActivity first. That
				// activity is started without a result, so the screen switches to the logged-in
				// look on the next poll rather than through onActivityResult.
				if (sp_login.getString("login", "2").equals("2")) {
					intent.setClass(getActivity(), LoginActivity.class);
				} else {
					intent.setClass(getActivity(), SetaddressActivity.class);
				}
				startActivity(intent);
			}
		});
		// 意见反馈
		re_feedback = (RelativeLayout) view.findViewById(R.id.re_feedback);
		re_feedback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), FeedbackActivity.class);
				startActivity(intent);
			}
		});
		// 检查更新
		re_check = (RelativeLayout) view.findViewById(R.id.re_check);
		re_check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Toast.makeText(getActivity(), "已是最新版本",Toast.LENGTH_SHORT).show();
			}
		});
		// 关于
		re_layout13 = (RelativeLayout) view.findViewById(R.id.re_layout13);
		re_layout13.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), AboutActivity.class);
				startActivity(intent);
			}
		});
		// 退出当前用户
		but_exitLogin = (Button) view.findViewById(R.id.but_exitLogin);
        // Hidden until a login is detected; the exit handler later hides it with GONE, so it then
        // also stops taking layout space.
        but_exitLogin.setVisibility(View.INVISIBLE);
		but_exitLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 标志位置为未登录,退出
				SharedPreferences sp_login = getActivity().getSharedPreferences(
						"mark", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp_login.edit();
				// Writing "2" here also stops the two-second poll from restoring the logged-in
				// look, because the handler only acts on "1". commit() writes before returning, so
				// the poll sees the new value.
				editor.putString("login", "2");
				editor.commit();
				
				// 改变界面元素
				but_infologin.setEnabled(true);
				but_infologin.setBackgroundColor(Color.parseColor("#ffffff"));
				but_infologin.setText("登录");
				but_infologin.setTextColor(Color.parseColor("#ff0000"));
				// 隐藏品质生活文字
				tv_pinzhi.setVisibility(View.GONE);
				// 隐藏退出按钮
				but_exitLogin.setVisibility(View.GONE);
			}
		});

		// 品质生活
		tv_pinzhi = (TextView) view.findViewById(R.id.tv_pinzhi);
		// Kept disabled and hidden until a logged-in state is found, so its mall link cannot be
		// clicked while logged out.
		tv_pinzhi.setEnabled(false);
		tv_pinzhi.setVisibility(View.GONE);

		// 在线咨询
		re_service = (RelativeLayout) view.findViewById(R.id.re_layout11);
		re_service.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), OnlineService.class);
				startActivity(intent);
			}
		});

		// 登录按钮，跳转到登录界面并等待返回结果
		but_infologin = (Button) view.findViewById(R.id.but_infoLogin);
		but_infologin.setOnClickListener(new View.OnClickListener() {
			/**
			 * 登录按钮
			 */
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				// Started for a result so that onActivityResult can update the screen at once,
				// instead of waiting up to two seconds for the next poll.
				startActivityForResult(intent, LOGINREQ);
			}
		});

	};
	/**
	 * 获得返回数据
	 */
	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must match, and the stored flag is read again, so the screen changes only
		// when the preferences really record a login.
		if (requestCode==LOGINREQ&&resultCode==LOGINRES) {
			SharedPreferences sp_login = getActivity().getSharedPreferences("mark", Context.MODE_PRIVATE);
			if (sp_login.getString("login", "2").equals("1")) {
				// 获取用户名
				String phone_username = getActivity().getSharedPreferences("loginPhone", Context.MODE_PRIVATE).getString("username", null);
				// 如果用户名不为空，修改登录按钮上显示的文字为用户名
				if (phone_username != null) {
					// With no stored username, the button keeps its current text and only its
					// colours change.
					but_infologin.setText(phone_username);
				}
				but_infologin.setBackgroundColor(Color.parseColor("#bb2212"));
				but_infologin.setTextColor(Color.parseColor("#ffffff"));
				tv_pinzhi.setVisibility(View.VISIBLE);
				tv_pinzhi.setEnabled(true);
				tv_pinzhi.setText("品 质 生 活  优 而 不 奢");
				tv_pinzhi.setTextSize(16);
				tv_pinzhi.setTextColor(Color.parseColor("#ffffff"));
				tv_pinzhi.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						intent.setClass(getActivity(), MallActivity.class);
						startActivity(intent);
					}
				});
				// 设置退出用户字体可见，可以进行退出操作
				but_exitLogin.setVisibility(View.VISIBLE);
				but_exitLogin.setEnabled(true);
			}
		}

	}

	/**
	 * 跳转到对应的activity
	 */
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(getActivity(), ShowotherActivity.class);
		// Each of the seven rows sets the "other" extra to its own label; an id outside the switch
		// would open ShowotherActivity with no extra.
		switch (arg0.getId()) {
		case R.id.re_layout1:// 购买订单
			intent.putExtra("other", "购买订单");
			break;
		case R.id.re_layout2:// 售卖订单
			intent.putExtra("other", "售卖订单");
			break;
		case R.id.re_layout3:// 寄卖的宝贝
			intent.putExtra("other", "寄卖的宝贝");
			break;
		case R.id.re_layout4:// 发布的宝贝
			intent.putExtra("other", "发布的宝贝");
			break;
		case R.id.re_layout5:// 浏览历史
			intent.putExtra("other", "浏览历史");
			break;
		case R.id.re_layout6:// 优惠券
			intent.putExtra("other", "优惠券");
			break;
		case R.id.re_layout7:// 账户余额
			intent.putExtra("other", "账户余额");
			break;
		}
		startActivity(intent);
	}

	/**
	 * 设置handler判断用户是否登录
	 */
	private final Handler handler = new Handler() {
		// Runs on the looper of the thread that created the fragment, so the view changes below
		// happen on that thread even though the messages come from the polling thread.
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 198) {
				// 界面已脱离activity时不再处理
				if (getActivity() == null) {
					// After detachment getActivity() returns null, and reading preferences through
					// it would throw, so leftover messages are dropped.
					return;
				}
				// 获取标志位
				SharedPreferences sp_login = getActivity()
						.getSharedPreferences("mark", Context.MODE_PRIVATE);
				// 判断标志位,如果为"1",证明已经登录
				if (sp_login.getString("login", "2").equals("1")) {
					// Applies the same logged-in look as onActivityResult. It runs again on every
					// poll, so the text, colours and mall listener are reset every two seconds
					// while the user stays logged in.
					if (sp_login.getString("login", "2").equals("1")) {
						// 获取用户名
						String phone_username = getActivity()
								.getSharedPreferences("loginPhone", Context.MODE_PRIVATE)
								.getString("username", null);
						// 如果用户名不为空，修改登录按钮上显示的文字为用户名
						if (phone_username != null) {
							but_infologin.setText(phone_username);
						}
						but_infologin
								.setBackgroundColor(Color.parseColor("#bb2212"));
						but_infologin.setTextColor(Color.parseColor("#ffffff"));
						tv_pinzhi.setVisibility(View.VISIBLE);
						tv_pinzhi.setEnabled(true);
						tv_pinzhi.setText("品 质 生 活  优 而 不 奢");
						tv_pinzhi.setTextSize(16);
						tv_pinzhi
								.setTextColor(Color.parseColor("#ffffff"));
						tv_pinzhi.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent();
								intent.setClass(getActivity(), MallActivity.class);
								startActivity(intent);
							}
						});
						// 设置退出用户字体可见，可以进行退出操作
						but_exitLogin.setVisibility(View.VISIBLE);
						but_exitLogin.setEnabled(true);
					}

				}
			}
		}
	};

	/**
	 * 开启子线程判断用户是否登录
	 */
	public void isLogin() {
		// The loop ends once onDestroyView has cleared the view it was started for.
		final View polled = view;
		new Thread(new Runnable() {

			@Override
			public void run() {
				// 循环到视图销毁
				while (polled == view) {
					// Message.obtain() reuses pooled messages, so a poll every two seconds does
					// not allocate a new one each time.
					Message message = Message.obtain();
					message.what = 198;
					handler.sendMessage(message);
					// 每两秒钟查询一次
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						// An interrupt only skips the rest of the wait; the loop still continues
						// as long as the view is unchanged.
						e.printStackTrace();
					}
				}
			}
		}).start();

	};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the field ends the polling loop at its next check, within about two seconds.
		view = null;
	}

}
