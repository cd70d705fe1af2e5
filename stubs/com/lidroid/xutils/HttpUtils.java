// Stand-in for xUtils 2's HttpUtils: runs a request on a background thread with
// HttpURLConnection and answers the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
	private int timeout = 15000;
	private String userAgent;

	public HttpUtils() {
	}

	public HttpUtils(int timeout, String userAgent) {
		this.timeout = timeout;
		this.userAgent = userAgent;
	}

	public HttpUtils configTimeout(int timeout) {
		this.timeout = timeout;
		return this;
	}

	public <T> void send(HttpMethod method, String url, RequestCallBack<T> callBack) {
		send(method, url, null, callBack);
	}

	/**
	 * Returns nothing, unlike xUtils, whose send returns an HttpHandler that can cancel the
	 * request.
	 */
	public <T> void send(final HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<T> callBack) {
		final Handler handler = new Handler(Looper.getMainLooper());
		// Starts a fresh thread for each request, whereas xUtils queues requests on a shared
		// thread pool.
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpException error;
				String msg;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(timeout);
					conn.setReadTimeout(timeout);
					conn.setRequestMethod(method.name());
					if (userAgent != null) {
						conn.setRequestProperty("User-Agent", userAgent);
					}
					if (method == HttpMethod.POST && params != null) {
						byte[] body = params.getFormBody().getBytes("UTF-8");
						conn.setDoOutput(true);
						conn.setRequestProperty("Content-Type",
								"application/x-www-form-urlencoded; charset=UTF-8");
						OutputStream out = conn.getOutputStream();
						out.write(body);
						out.close();
					}
					int code = conn.getResponseCode();
					InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
					final String text = in == null ? "" : readText(in);
					String status = conn.getResponseMessage();
					conn.disconnect();
					if (code >= 200 && code < 300) {
						handler.post(new Runnable() {
							@SuppressWarnings("unchecked")
							@Override
							public void run() {
								callBack.onSuccess(new ResponseInfo<T>((T) text));
							}
						});
						return;
					}
					msg = text;
					error = new HttpException(code + " " + status);
				} catch (IOException e) {
					msg = e.getMessage();
					error = new HttpException(e);
				}
				final HttpException fError = error;
				final String fMsg = msg;
				handler.post(new Runnable() {
					@Override
					public void run() {
						callBack.onFailure(fError, fMsg);
					}
				});
			}
		}).start();
	}

	private static String readText(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
