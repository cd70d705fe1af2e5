package com.lorvitro.okyi;

/**
 * 在线客服的一条消息
 */
public class messageBean {
	private int n;// 0 客服，1 用户
	private String text;

	public int getN() {
		return n;
	}

	public void setN(int n) {
		this.n = n;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
