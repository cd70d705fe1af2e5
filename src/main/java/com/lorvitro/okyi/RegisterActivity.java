/*
 * Registration screen where the user enters a phone number and password, requests a verification
 * code over HTTP, and registers through Bmob. checkTel polls every 100 ms whether the phone passes
 * LoginActivity.checkMobileNumber and the password has at least 6 characters, then posts what 1 or
 * 2 so handler enables or disables the get-code button. Requesting a code starts getmessage, a
 * 60-second countdown that posts what 3 each second. The field i is shared by the countdown
 * thread, the HTTP failure callback and handler, which keeps the button disabled while i is above
 * zero. Registering first queries for the UserName and saves a new USER only when none exists.
 */
package com.lorvitro.okyi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lorvitro.Bean.USER;

import java.util.List;

public class RegisterActivity extends Activity implements OnClickListener {
	private Button but_reg_getmess;
	private Button but_reg_register;

	private EditText ed_reg_tel;
	private EditText ed_reg_password;
	public static EditText ed_reg_mess;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_register);

		init();
		checkTel();
	}

	private void init() {
		but_reg_getmess = (Button) findViewById(R.id.but_reg_getmess);
		// The button starts disabled until the polling thread finds valid input.
		but_reg_getmess.setEnabled(false);
		but_reg_getmess.setOnClickListener(this);
		but_reg_register = (Button) findViewById(R.id.but_reg_register);
		but_reg_register.setOnClickListener(this);

		ed_reg_tel = (EditText) findViewById(R.id.ed_reg_tel);
		ed_reg_password = (EditText) findViewById(R.id.ed_reg_password);
		ed_reg_mess = (EditText) findViewById(R.id.ed_reg_mess);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.but_reg_getmess:
			// The countdown starts before the request is sent, so the button locks immediately. If
			// the request fails, the callback sets i to 0, and the countdown loop then ends within
			// about one tick.
			getmessage();
			HttpUtils httpUtils = new HttpUtils();
			RequestParams requestParams = new RequestParams();
			// The code request posts the trimmed phone number as username, with retry set to
			// false.
			requestParams.addBodyParameter("username", ed_reg_tel.getText()
					.toString().trim());
			requestParams.addBodyParameter("retry", "false");
			httpUtils.send(HttpRequest.HttpMethod.POST, "http://app-server.example/accounts/pre_signup/", requestParams,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							// 没发出验证码，停止倒计时
							i = 0;
							but_reg_getmess.setText("重新获取");
							Toast.makeText(getApplicationContext(), "验证码发送失败，请重试", Toast.LENGTH_LONG)
									.show();
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {

							Toast.makeText(getApplicationContext(), "验证码已发送，请查收", Toast.LENGTH_LONG)
									.show();
						}
					});

			break;
		case R.id.but_reg_register:
			final String UserName = ed_reg_tel.getText().toString().trim();
			final String Password = ed_reg_password.getText().toString().trim();

			BmobQuery<USER> bmobQuery = new BmobQuery<USER>();
			bmobQuery.addWhereEqualTo("UserName", UserName);
			bmobQuery.findObjects(this, new FindListener<USER>() {

				@Override
				public void onSuccess(List<USER> arg0) {

					// A non-empty result means the name is taken; only an empty result goes on to
					// SetRegister. Query errors show a toast and register nothing.
					if (arg0.size() > 0) {
						Toast.makeText(getApplicationContext(), "用户已经存在，请更换用户名", Toast.LENGTH_LONG)
								.show();
					} else {
						SetRegister(UserName, Password);
					}
				}

				@Override
				public void onError(int arg0, String arg1) {
					Toast.makeText(getApplicationContext(), "注册失败", Toast.LENGTH_LONG).show();
				}
			});

			break;
		}
	}

	/**
	 * Saves a USER with the given name and password. On success it opens LoginActivity and
	 * finishes this activity, so Back does not return to the form.
	 */
	private void SetRegister(String UserName, String Password) {
		USER user = new USER();
		user.setUserName(UserName);
		user.setPassword(Password);
		user.save(getApplicationContext(), new SaveListener() {
			public void onSuccess() {
				Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_LONG).show();
				Intent intent = new Intent();
				intent.setClass(RegisterActivity.this, LoginActivity.class);
				startActivity(intent);
				RegisterActivity.this.finish();
			}

			public void onFailure(int code, String msg) {
				Toast.makeText(getApplicationContext(), "注册失败", Toast.LENGTH_LONG).show();
			}
		});
	}

	private final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// What 1 and 2 come from checkTel. What 3 comes from the countdown, with msg.obj
			// holding the seconds left.
			switch (msg.what) {
			case 1:
				// 倒计时中不启用
				if (i <= 0) {
					but_reg_getmess.setEnabled(true);
				}
				break;
			case 2:
				but_reg_getmess.setEnabled(false);
				break;
			case 3:

				// msg.obj is the boxed int i, so toString yields, for example, "60" (shown as
				// "60S" with the button disabled) and finally "0", which restores the retry label
				// and enables the button.
				String time = msg.obj.toString();
				if (time.equals("0")) {
					but_reg_getmess.setText("重新获取");
					but_reg_getmess.setEnabled(true);
				} else {
					but_reg_getmess.setText(time + "S");
					but_reg_getmess.setEnabled(false);
				}
				break;
			}
		}
	};

	public void checkTel() {

		new Thread(new Runnable() {
			@Override
			public void run() {
				// After the countdown ends this poll takes over again. Because case 2 disables the
				// button whenever input becomes invalid, the button is enabled only when input is
				// valid and no countdown runs.
				while (!isDestroyed()) {
					String tel = ed_reg_tel.getText().toString().trim();
					String password = ed_reg_password.getText().toString()
							.trim();
					if (LoginActivity.checkMobileNumber(tel)
							&& !password.isEmpty() && password.length() >= 6) {
						Message message = new Message();
						message.what = 1;
						handler.sendMessage(message);

					} else {
						Message message = new Message();
						message.what = 2;
						handler.sendMessage(message);
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

		}).start();
	}
	/**
	 * Seconds left in the countdown; a value of 0 or less means no countdown is running.
	 */
	int i;
	/**
	 * Sets i to 60, then sends i, sleeps one second and decrements while i is at least 0. That
	 * sends 61 ticks, from 60 down to 0, over about 61 seconds; the loop exits once i reaches -1.
	 */
	public void getmessage() {
		i = 60;
		new Thread(new Runnable() {
			public void run() {
				while (i >=0) {
					final Message message = new Message();
					message.what = 3;
					message.obj = i ;
					handler.sendMessage(message);
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					i--;
				}

			}
		}).start();
	}
}
