package com.lorvitro.okyi.beanAlbumData;

import java.io.Serializable;

/**
 * 分享信息，界面里没有用到，只为让AlbumBean能完整序列化。
 */
public class Share_obj implements Serializable {
	/**
	 * Changing this value breaks reading back earlier serialized instances.
	 */
	private static final long serialVersionUID = 512834619L;
}
