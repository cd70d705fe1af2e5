// Stand-in for ShareSDK's Platform: no social network here, share logs the text and
// picture and reports them as done.
package cn.sharesdk.framework;

import android.util.Log;

import java.util.HashMap;

public class Platform {
	public static final int ACTION_SHARE = 9;

	private final String name;
	private PlatformActionListener listener;

	public Platform(String name) {
		this.name = name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		Log.i("ShareSDK", "share to " + name + ": text=" + params.getText()
				+ ", imageUrl=" + params.getImageUrl());
		if (listener != null) {
			HashMap<String, Object> res = new HashMap<String, Object>();
			res.put("text", params.getText());
			res.put("imageUrl", params.getImageUrl());
			// Reports completion synchronously on the caller's thread; ShareSDK's own share
			// reports later from another thread.
			listener.onComplete(this, ACTION_SHARE, res);
		}
	}

	public static class ShareParams {
		private String text;
		private String imageUrl;

		public void setText(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getImageUrl() {
			return imageUrl;
		}
	}
}
