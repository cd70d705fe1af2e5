package com.lorvitro.Bean;

import cn.bmob.v3.BmobObject;

/**
 * 用户表，字段名即为查询时用的列名
 */
public class USER extends BmobObject {
	private String UserName;
	private String Password;

	public void setUserName(String userName) {
		UserName = userName;
	}

	public void setPassword(String password) {
		Password = password;
	}
}
