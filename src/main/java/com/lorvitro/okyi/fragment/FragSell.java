/*
 * Builds the sell page: a row that opens the phone dialer, two detail buttons that each show a
 * centred popup layout, and one button that opens the Brand activity. show() sizes each popup to
 * 90% of the screen width and a fixed height from DpPx.dip2px. It dims the activity window with
 * background(0.6f) while the popup is open. Touching the popup or pressing its te_zhidaole text
 * dismisses it and restores full opacity with background(1).
 */
package com.lorvitro.okyi.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvitro.okyi.Brand;
import com.lorvitro.okyi.R;
import com.lorvitro.okyi.utils.DpPx;

/**
 * 销售界面
 * 
 */
public class FragSell extends Fragment {

	// 打电话按钮
	private RelativeLayout re_layout_tel;
	// 详情按钮
	private Button but_xiangqing1, but_xiangqing2, but_xiangqing3;
	public View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragsell, container, false);
		initView();
		return view;
	}

	// 初始化内容
	private void initView() {
		re_layout_tel = (RelativeLayout) view.findViewById(R.id.re_layout_tel);
		re_layout_tel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// ACTION_DIAL only fills in the number in the dialer and does not place the call,
				// so no call permission is needed.
				Intent intent = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:4000-000-000"));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
		// 第一个按钮
		but_xiangqing1 = (Button) view.findViewById(R.id.but_xiangqing1);
		but_xiangqing1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 获取popupwnidow高度
				int popHeight = DpPx.dip2px(getActivity(), 330);
				show(R.layout.popupwindow_1, popHeight);
			}
		});
		// 第二个按钮
		but_xiangqing2 = (Button) view.findViewById(R.id.but_xiangqing2);
		but_xiangqing2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 点击跳转到另一个activity，品牌
				Intent intent=new Intent();
				intent.setClass(getActivity(), Brand.class);
				startActivity(intent);
			}
		});
		// 第三个按钮
		but_xiangqing3 = (Button) view.findViewById(R.id.but_xiangqing3);
		but_xiangqing3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 获取popupwnidow高度
				int popHeight = DpPx.dip2px(getActivity(), 160);
				show(R.layout.popupwindow_2, popHeight);
			}
		});
	};

	/**
	 * 点击后设置popupwindow
	 * 
	 * @param popupWindowview_id
	 *            要引用的popuwindows的view_id
	 * @param height
	 *            popwindow的高度
	 */
	public void show(int popupWindowview_id, int height) {
		View con = LayoutInflater.from(getActivity()).inflate(
				popupWindowview_id, null);

		Resources r = getResources();
		DisplayMetrics dm = r.getDisplayMetrics();
		// 窗口宽度占屏幕宽度90%
		int width = dm.widthPixels;
		// Example: a screen 1080 pixels wide gives (int)(1080 * 0.9) = 972, with the fraction cut
		// off.
		int val = (int)(width * 0.9);

		// The fourth argument makes the popup focusable, so it receives key and touch input ahead
		// of the activity.
		final PopupWindow popupWindow = new PopupWindow(con, val, height, true);
		// 设置手指可触摸popuwindow
		popupWindow.setTouchable(true);
		// 设置触摸事件拦截器
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Every touch that reaches the popup closes it and undoes the dimming. Returning
				// false lets the touch go on through normal dispatch.
				popupWindow.dismiss();
				background(1);
				return false;
			}
		});
		// 背景图
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.about_icon_tel));
		// 动画图
		popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
		// 指定popuwind依附的view
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
		// 设置背景透明度
		background(0.6f);
		// 引用popuwindow中的子控件
		TextView te_zhidaole = (TextView) con.findViewById(R.id.te_zhidaole);
		te_zhidaole.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
				// Restores full opacity, undoing the 0.6 set when the popup opened.
				background(1);
			}
		});
	}

	/**
	 * 设置背景透明度
	 */
	public void background(float alpha) {
		// The attributes are changed and then set back on the window, because changing the
		// returned params alone does not redraw the window. The alpha affects the whole activity
		// window.
		WindowManager.LayoutParams params = getActivity().getWindow()
				.getAttributes();
		params.alpha = alpha;
		getActivity().getWindow().setAttributes(params);
	}
}
