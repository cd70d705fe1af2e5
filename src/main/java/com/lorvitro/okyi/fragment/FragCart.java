/*
 * Shows either the cart panel or a login prompt in the bottom cart tab, choosing by a flag kept in
 * the "mark" shared preferences. onCreateView inflates and wires the views, then starts a
 * background thread that posts a check message every 2 seconds. The handler reads the flag on its
 * own thread and swaps the two panels, and the login button opens LoginActivity. The view field
 * doubles as the stop signal for that thread.
 */
package com.lorvitro.okyi.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lorvitro.okyi.LoginActivity;
import com.lorvitro.okyi.R;

/**
 * 底部中间的购物车FragMent
 ***/
public class FragCart extends Fragment implements View.OnClickListener {
	public View view;
	private RelativeLayout showCart;// 显示购物车视图
	private RelativeLayout showLogin;// 显示登陆视图
	private Button cartLogin;// 登陆按钮

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragcart, container, false);
		initView();
		isLogin();// 判断是否登录
		return view;
	}

	private void initView() {
		cartLogin = (Button) view.findViewById(R.id.cart_loginBtn);
		cartLogin.setOnClickListener(this);
		showCart = (RelativeLayout) view.findViewById(R.id.cartShow);
		showLogin = (RelativeLayout) view.findViewById(R.id.cartLogin);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cart_loginBtn:
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	/**
	 * 每2秒查询一次是否登陆过 登陆了就显示购物车 没登陆就显示登陆
	 ***/
	public void isLogin() {
		// Posts a check message every 2 seconds, until onDestroyView clears the view it was started
		// for.
		final View polled = view;
		new Thread(new Runnable() {
			public void run() {
				// A later onCreateView also replaces view, so a thread left over from an earlier
				// view stops as well, leaving one polling thread per live view.
				while (polled == view) {
					Message message = Message.obtain();
					message.what = 0x94;
					handler.sendMessage(message);
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	/**
	 * Created with no looper argument, so it binds to the thread that builds the fragment, and the
	 * panel changes run there.
	 */
	private final Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0x94:
				// 界面已脱离activity时不再处理
				if (getActivity() == null) {
					break;
				}
				SharedPreferences sp = getActivity().getSharedPreferences(
						"mark", Context.MODE_PRIVATE);
				// Any value other than "1", including the "2" used when the key is missing, shows
				// the login panel.
				String login = sp.getString("login", "2");
				if (login.equals("1")) {
					showCart.setVisibility(View.VISIBLE);
					showLogin.setVisibility(View.GONE);
				} else {
					showCart.setVisibility(View.GONE);
					showLogin.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		view = null;
	}
}
