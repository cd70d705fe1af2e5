/*
 * Chat screen that adds each typed message to the static HttponlineService.list, passes the text
 * to HttponlineService.doget, and shows the list through a Myadapter. A background thread reads
 * the input field every 10 ms and posts to handler, which disables the send button (what 1) while
 * the text is empty and enables it (what 2) otherwise. listView and adapter are static fields, so
 * they point at the most recently created screen. onCreate must run initview before check and
 * before attaching the adapter, because both use the views it finds.
 */
package com.lorvitro.okyi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.lorvitro.okyi.utils.HttponlineService;

public class OnlineService extends Activity {
	public static int i = 0;
	private Button button;
	public static ListView listView;
	public static Myadapter adapter;
	private EditText editText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.onlineservice);

		messageBean onelist = new messageBean();
		onelist.setN(0);
		onelist.setText("您好，请问有什么可以帮你的吗？");
		// 消息列表是共用的，问候只加一次
		if (HttponlineService.list.isEmpty()) {
			HttponlineService.list.add(onelist);
		}

		initview();

		listView.setSelection(HttponlineService.list.size());
		check();

		adapter = new Myadapter(OnlineService.this);
		adapter.setdata(HttponlineService.list);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private void initview() {
		button = (Button) findViewById(R.id.but_fasong);
		editText = (EditText) findViewById(R.id.ed_mess);
		listView = (ListView) findViewById(R.id.lv_message);
		button.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The polling thread normally keeps the button disabled for empty input, but it
				// can lag by up to 10 ms. The user's message is stored with n of 1, so Myadapter
				// shows it in the second text view.
				String text = editText.getText().toString().trim();

				messageBean list = new messageBean();
				list.setN(1);

				list.setText(text);
				HttponlineService.list.add(list);

				HttponlineService httpUrl = new HttponlineService(text);
				httpUrl.doget();

				adapter.setdata(HttponlineService.list);
				adapter.notifyDataSetChanged();
				// Selecting the position equal to the list size scrolls the list to its last row.
				listView.setSelection(HttponlineService.list.size());

				editText.setText("");
			}
		});
	}

	/**
	 * The handler is created with the activity on the main thread, so the button changes posted
	 * from the polling thread run on the UI thread.
	 */
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				button.setEnabled(false);
				button.setBackgroundColor(Color.parseColor("#ff0000"));
				break;
			case 2:
				button.setEnabled(true);
				button.setBackgroundColor(Color.parseColor("#8DEEEE"));
				break;
			default:
				break;
			}
		}

	};

	public void check() {

		new Thread(new Runnable() {
			@Override
			public void run() {
				// The loop stops only once the activity is destroyed, so the thread polls for the
				// whole life of the screen.
				while (!isDestroyed()) {
					String check = editText.getText().toString().trim();
					if (check.isEmpty()) {
						Message message = new Message();
						message.what = 1;
						handler.sendMessage(message);
					} else {
						Message message = new Message();
						message.what = 2;
						handler.sendMessage(message);
					}
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

		}).start();
	}

}
