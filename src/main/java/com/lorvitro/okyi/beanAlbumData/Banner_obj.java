/*
 * Holds one banner's five String fields with a getter and setter each and no checks or derived
 * values; AlbumBean keeps one of these in banner_obj.
 */
package com.lorvitro.okyi.beanAlbumData;

import java.io.Serializable;

public class Banner_obj implements Serializable {
	/**
	 * Fixed serialization version id; keep it unchanged so that previously serialized banners stay
	 * readable.
	 */
	private static final long serialVersionUID = 73597326L;
	private String title;
	private String content;
	private String web_url;
	private String image;
	private String web_title;

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getWeb_url() {
		return this.web_url;
	}

	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}

	public String getImage() {
		return this.image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getWeb_title() {
		return this.web_title;
	}

	public void setWeb_title(String web_title) {
		this.web_title = web_title;
	}

	public Banner_obj() {
	}

	/**
	 * All five parameters are Strings, so only their position decides which field each value lands
	 * in.
	 */
	public Banner_obj(String title, String content, String web_url,
			String image, String web_title) {
		this.title = title;
		this.content = content;
		this.web_url = web_url;
		this.image = image;
		this.web_title = web_title;
	}

	public String toString() {
		return "Banner_obj [title = " + title + ", content = " + content
				+ ", web_url = " + web_url + ", image = " + image
				+ ", web_title = " + web_title + "]";
	}
}
