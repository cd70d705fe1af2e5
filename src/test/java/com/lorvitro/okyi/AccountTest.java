package com.lorvitro.okyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorvitro.Bean.USER;

import cn.bmob.v3.listener.SaveListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;

public class AccountTest extends AppTestBase {

	/** 每个测试自己的手机号：Bmob替身的用户表在整个JVM里共用 */
	static String newNumber() {
		return String.format("139%08d", System.nanoTime() % 100000000L);
	}

	static void saveUser(String number, String password) throws InterruptedException {
		final boolean[] saved = { false };
		USER user = new USER();
		user.setUserName(number);
		user.setPassword(password);
		user.save(RuntimeEnvironment.getApplication(), new SaveListener() {
			public void onSuccess() {
				saved[0] = true;
			}

			public void onFailure(int code, String msg) {
			}
		});
		waitFor(() -> saved[0]);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		assertTrue(a.findViewById(id).performClick());
	}

	static String pref(String file, String key) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).getString(key, null);
	}

	static MainActivity tab(int radio) throws Exception {
		MainActivity main = startApp();
		((RadioButton) main.findViewById(radio)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** 登录页上输入号码和密码并点登录 */
	static void login(LoginActivity login, String number, String password) {
		type(login, R.id.ed_userName, number);
		type(login, R.id.ed_psssword, password);
		click(login, R.id.btn_login);
	}

	@Test
	public void registerChecksInputCountsDownAndSavesNewNumberOnce() throws Exception {
		String number = newNumber();
		MainActivity main = tab(R.id.rb_selfinfo);
		click(main, R.id.but_infoLogin);
		LoginActivity login = next(main, LoginActivity.class);
		click(login, R.id.but_regist);
		RegisterActivity reg = next(login, RegisterActivity.class);
		Button getCode = (Button) reg.findViewById(R.id.but_reg_getmess);
		assertFalse(getCode.isEnabled());
		type(reg, R.id.ed_reg_tel, number);
		type(reg, R.id.ed_reg_password, "123456");
		waitFor(getCode::isEnabled);
		type(reg, R.id.ed_reg_password, "12345");
		waitFor(() -> !getCode.isEnabled());
		type(reg, R.id.ed_reg_password, "123456");
		waitFor(getCode::isEnabled);
		type(reg, R.id.ed_reg_tel, "12345678901");
		waitFor(() -> !getCode.isEnabled());
		type(reg, R.id.ed_reg_tel, number);
		waitFor(getCode::isEnabled);
		assertTrue(getCode.performClick());
		waitFor(() -> "60S".equals(getCode.getText().toString()));
		waitFor(() -> "验证码已发送，请查收".equals(lastToast()));
		// 倒计时中输入检查不再启用按钮
		for (int k = 0; k < 30; k++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
			assertFalse(getCode.isEnabled());
		}

		click(reg, R.id.but_reg_register);
		waitFor(() -> "注册成功".equals(lastToast()));
		assertTrue(reg.isFinishing());
		LoginActivity again = next(reg, LoginActivity.class);
		click(again, R.id.but_regist);
		RegisterActivity reg2 = next(again, RegisterActivity.class);
		type(reg2, R.id.ed_reg_tel, number);
		type(reg2, R.id.ed_reg_password, "654321");
		click(reg2, R.id.but_reg_register);
		waitFor(() -> "用户已经存在，请更换用户名".equals(lastToast()));
		assertFalse(reg2.isFinishing());
		login(again, number, "123456");
		waitFor(again::isFinishing);
		// 关掉的注册页不再检查输入
		int running = threadsOf(RegisterActivity.class);
		destroy(reg);
		waitFor(() -> threadsOf(RegisterActivity.class) < running);
	}

	@Test
	public void loginChecksNumberStoresUserAndReturnsResult() throws Exception {
		String number = "17" + newNumber().substring(2);
		saveUser(number, "secret1");
		MainActivity main = tab(R.id.rb_cart);
		click(main, R.id.cart_loginBtn);
		LoginActivity login = next(main, LoginActivity.class);
		click(login, R.id.but_regist);
		next(login, RegisterActivity.class);
		login(login, "2" + number.substring(1), "secret1");
		assertEquals("请输入正确的手机号", lastToast());
		login(login, number, "secret2");
		waitFor(() -> "登录失败，请检查用户名或密码".equals(lastToast()));
		login(login, "18," + number.substring(3), "secret1");
		assertEquals("请输入正确的手机号", lastToast());
		login(login, number, "secret1");
		waitFor(login::isFinishing);
		assertEquals("登录成功", lastToast());
		assertEquals("1", pref("mark", "login"));
		assertEquals(number, pref("loginPhone", "username"));
		assertEquals(87654, shadowOf(login).getResultCode());
	}

	/** 一条GSM短信（SMS-DELIVER，UCS2编码）的PDU */
	static byte[] smsPdu(String from, String body) throws Exception {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(new byte[] { 0, 4, (byte) from.length(), (byte) 0x81 });
		String digits = from.length() % 2 == 0 ? from : from + "F";
		for (int i = 0; i < digits.length(); i += 2) {
			pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		byte[] text = body.getBytes("UTF-16BE");
		pdu.write(new byte[] { 0, 8, 0x42, 0x10, 0x01, 0x21, 0x43, 0x65, 0x23, (byte) text.length });
		pdu.write(text);
		return pdu.toByteArray();
	}

	@Test
	public void smsCodeFillsLoginPassword() throws Exception {
		MainActivity main = tab(R.id.rb_selfinfo);
		click(main, R.id.but_infoLogin);
		LoginActivity login = next(main, LoginActivity.class);
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { smsPdu("10690001", "【商城】验证码：482913,五分钟内有效") });
		sms.putExtra("format", "3gpp");
		RuntimeEnvironment.getApplication().sendBroadcast(sms);
		waitFor(() -> "482913".equals(text(login, R.id.ed_psssword)));
		// 登录页关掉后来短信不出错
		destroy(login);
		RuntimeEnvironment.getApplication().sendBroadcast(sms);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void meTabLogsInShowsUserOpensMallAndLogsOut() throws Exception {
		String number = newNumber();
		saveUser(number, "secret1");
		MainActivity main = tab(R.id.rb_selfinfo);
		click(main, R.id.re_add);
		next(main, LoginActivity.class);
		click(main, R.id.but_infoLogin);
		ShadowActivity.IntentForResult asked = shadowOf(main).peekNextStartedActivityForResult();
		LoginActivity login = next(main, LoginActivity.class);
		login(login, number, "secret1");
		waitFor(login::isFinishing);
		shadowOf(main).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		assertEquals(number, text(main, R.id.but_infoLogin));
		assertTrue(shown(main.findViewById(R.id.but_exitLogin)));
		assertEquals("品 质 生 活  优 而 不 奢", text(main, R.id.tv_pinzhi));
		click(main, R.id.tv_pinzhi);
		next(main, MallActivity.class);
		click(main, R.id.re_add);
		next(main, SetaddressActivity.class);

		click(main, R.id.but_exitLogin);
		assertEquals("登录", text(main, R.id.but_infoLogin));
		assertFalse(shown(main.findViewById(R.id.tv_pinzhi)));
		assertFalse(shown(main.findViewById(R.id.but_exitLogin)));
		assertEquals("2", pref("mark", "login"));
	}

	@Test
	public void cartTabShowsLoginUntilLoggedIn() throws Exception {
		String number = newNumber();
		saveUser(number, "secret1");
		MainActivity main = tab(R.id.rb_cart);
		View cart = main.findViewById(R.id.cartShow), loginView = main.findViewById(R.id.cartLogin);
		waitFor(() -> shown(loginView) && !shown(cart));
		click(main, R.id.cart_loginBtn);
		LoginActivity login = next(main, LoginActivity.class);
		login(login, number, "secret1");
		waitFor(login::isFinishing);
		waitFor(() -> shown(cart) && !shown(loginView));
	}

	@Test
	public void bindingFailsToCallWechatAndSkipOpensMeTabLoggedIn() throws Exception {
		Binding binding = Robolectric.buildActivity(Binding.class).setup().get();
		click(binding, R.id.but_bindingwx);
		assertEquals("呼起微信失败，请重试", lastToast());
		click(binding, R.id.tv_jump);
		assertTrue(binding.isFinishing());
		MainActivity main = next(binding, MainActivity.class);
		assertEquals(4, ((ViewPager) main.findViewById(R.id.main_pagers)).getCurrentItem());
		assertTrue(((RadioButton) main.findViewById(R.id.rb_selfinfo)).isChecked());
		assertEquals("1", pref("mark", "login"));
		waitFor(() -> shown(main.findViewById(R.id.tv_pinzhi)) && shown(main.findViewById(R.id.but_exitLogin)));
	}
}
