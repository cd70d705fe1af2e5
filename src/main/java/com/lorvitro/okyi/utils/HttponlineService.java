package com.lorvitro.okyi.utils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lorvitro.okyi.OnlineService;
import com.lorvitro.okyi.messageBean;

import java.util.ArrayList;

/**
 * 在线客服：把用户的话发给客服，收到回答后加进消息列表
 */
public class HttponlineService {
	// 全部消息，OnlineService的列表显示它
	public static ArrayList<messageBean> list = new ArrayList<messageBean>();
	private String text;

	public HttponlineService(String text) {
		this.text = text;
	}

	public void doget() {
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, MyUrls.ONLINE_SERVICE(text),
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						messageBean answer = new messageBean();
						answer.setN(0);
						answer.setText(info.result);
						list.add(answer);
						// 刷新客服界面的列表
						OnlineService.adapter.setdata(list);
						OnlineService.adapter.notifyDataSetChanged();
						OnlineService.listView.setSelection(list.size());
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						MyLog.Log_e("online service: " + msg);
					}
				});
	}
}
