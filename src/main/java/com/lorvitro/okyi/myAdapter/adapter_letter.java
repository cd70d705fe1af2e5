package com.lorvitro.okyi.myAdapter;

import android.content.Context;

import com.lorvitro.okyi.R;

/**
 * 字母ABCD列表适配器
 */
public class adapter_letter extends adapter {

	public adapter_letter(Context context) {
		super(context, R.layout.item_letter, R.id.tv_letter);
	}
}
