/*
 * Logs a user in with a phone number and password. The name is first checked against a mobile or
 * landline pattern; then a Bmob query looks for USER rows whose UserName and Password both equal
 * the input. Exactly one match stores a login flag and the user name in shared preferences,
 * returns FragSelfinfo.LOGINRES and closes the screen; any other outcome shows a toast and keeps
 * the screen open. ed_password is static, so it outlives this activity until onDestroy clears it.
 */
package com.lorvitro.okyi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.lorvitro.Bean.USER;
import com.lorvitro.okyi.fragment.FragSelfinfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends Activity {
	private ImageView im_view;
	private ProgressBar pb;
	private Button but_login;
	public static EditText ed_password;
	public EditText ed_userName;
	public String userName;
	public int i;
	private Button but_regist;
	private Button but_message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);
		init();
		im_view.setVisibility(View.GONE);
	}

	private void init() {
		im_view = (ImageView) findViewById(R.id.im_view);
		but_regist = (Button) findViewById(R.id.but_regist);
		but_regist.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LoginActivity.this, RegisterActivity.class);
				startActivity(intent);
			}
		});
		pb = (ProgressBar) findViewById(R.id.progressBar1);
		pb.setVisibility(View.INVISIBLE);
		ed_userName = (EditText) findViewById(R.id.ed_userName);
		ed_password = (EditText) findViewById(R.id.ed_psssword);
		but_login = (Button) findViewById(R.id.btn_login);
		but_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both inputs are trimmed, so spaces around the phone number or password are
				// ignored.
				final String Name = ed_userName.getText().toString().trim();
				final String password = ed_password.getText().toString().trim();

				// No query is sent unless the name passes checkMobileNumber. For example,
				// "13812345678" goes on, while "12345" gets the phone-number toast.
				if (checkMobileNumber(Name)) {
					BmobQuery<USER> query = new BmobQuery<USER>();
					query.addWhereEqualTo("UserName", Name);
					query.addWhereEqualTo("Password", password);
					query.findObjects(LoginActivity.this
							.getApplicationContext(), new FindListener<USER>() {

						@Override
						public void onSuccess(List<USER> data) {
							// Read again from the field when the response arrives, and saved below
							// as the user name.
							userName = ed_userName.getText().toString().trim();
							Log.e("", userName);
							// Exactly one row means success; zero rows, or more than one, lead to
							// the failure toast.
							if (data.size() == 1) {
								Toast.makeText(getApplicationContext(), "登录成功",
										Toast.LENGTH_LONG).show();
								SharedPreferences preferences = getSharedPreferences(
										"mark", MODE_PRIVATE);
								SharedPreferences.Editor editor = preferences
										.edit();
								// commit() writes at once, so the "login" flag is stored before
								// the caller gets the result.
								editor.putString("login", "1");
								editor.commit();
								Intent intent = new Intent();
								SharedPreferences pref = getSharedPreferences(
										"loginPhone", MODE_PRIVATE);
								SharedPreferences.Editor edi = pref.edit();
								edi.putString("username", userName);
								edi.commit();
								// The empty Intent only carries the LOGINRES result code back to
								// the screen that started this one.
								setResult(FragSelfinfo.LOGINRES, intent);
								finish();

							} else {
								Toast.makeText(getApplicationContext(),
										"登录失败，请检查用户名或密码", Toast.LENGTH_LONG)
										.show();
							}
						}

						@Override
						public void onError(int code, String msg) {
							Toast.makeText(getApplicationContext(),
									"登录失败，请检查用户名或密码", Toast.LENGTH_LONG)
									.show();
						}
					});
				} else {
					Toast.makeText(getApplicationContext(), "请输入正确的手机号",
							Toast.LENGTH_LONG).show();

				}
			}

		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 不再让短信填到已关闭的界面
		if (ed_password == findViewById(R.id.ed_psssword)) {
			ed_password = null;
		}
	}

	/**
	 * Returns true only if the whole string matches one of these forms. The first is an 11-digit
	 * mobile number starting with 13, 14, 15 (except 154), 17 or 18. The others are a landline
	 * written as 0 plus 2 digits, a dash and 8 digits, or 0 plus 3 digits, a dash and 7 digits.
	 * For example, "010-12345678" passes and "15412345678" fails. A null input throws inside the
	 * try and yields false.
	 */
	public static boolean checkMobileNumber(String mobileNumber) {
		boolean flag = false;
		try {
			Pattern regex = Pattern
					.compile("^(((13[0-9])|(14[0-9])|(15([0-3]|[5-9]))|(17[0-9])|(18[0-9]))\\d{8})|(0\\d{2}-\\d{8})|(0\\d{3}-\\d{7})$");
			Matcher matcher = regex.matcher(mobileNumber);
			flag = matcher.matches();
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}
}
