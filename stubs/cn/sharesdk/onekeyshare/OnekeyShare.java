// Stand-in for ShareSDK's OnekeyShare: shares the text and picture through the
// WeChat Moments platform stand-in.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
	private String text;
	private String imageUrl;

	public void disableSSOWhenAuthorize() {
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setSilent(boolean silent) {
	}

	public void show(Context context) {
		WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
		sp.setText(text);
		sp.setImageUrl(imageUrl);
		ShareSDK.getPlatform(WechatMoments.NAME).share(sp);
	}
}
