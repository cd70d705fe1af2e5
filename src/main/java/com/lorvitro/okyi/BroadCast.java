package com.lorvitro.okyi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;

public class BroadCast extends BroadcastReceiver {
	public  SmsMessage sms;
	public String data = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		// 获取收信人，收信信息等
		Bundle bundle = intent.getExtras();

		// 用pdus这密键来提取内容
		Object[] myOBJpdus = (Object[]) bundle.get("pdus");
		for (Object pdus : myOBJpdus) {
			// 需要将其中一个object对象转化为byte数组，才能用
			// createFromPdu（）来拿到短信内容了，
			// 创建SmsMessage对象，这是android SDK里面的方法
			byte[] pudsMsg = (byte[]) pdus;
			SmsMessage sms = SmsMessage.createFromPdu(pudsMsg);
			/*
			 * 获取电话号码
			 */
			String phoneNumber = sms.getOriginatingAddress();

			/*
			 * 获取短信内容
			 */
			data = sms.getMessageBody();

		}
		/*
		 * 通过handler进行获线程切换
		 */
		// 启动消息循环，显示内容；

		Message m = new Message();
		m.what = 0x08;
		m.obj = data;
		handler.sendMessage(m);

	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0x08:
				String data = msg.obj.toString().trim();
				// 截取字符串中的密码数字
				int i = data.indexOf("：");

				int n = data.indexOf(",");

				// 短信中没有逗号或登录界面没打开时不截取
				if (n > i && LoginActivity.ed_password != null) {
					String mes = data.substring(i + 1, n);

					// 自动填充密码
					LoginActivity.ed_password.setText(mes);
				}

			}
		};

	};

	

}
