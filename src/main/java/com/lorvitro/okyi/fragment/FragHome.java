/*
 * Builds the home tab: a banner pager with page dots, a list of sections and a footer that opens
 * the dialer, all filled from one JSON document fetched over HTTP. httpconn runs on creation and
 * on each pull-to-refresh. A success parses the document into the static bean and rebuilds the
 * dots and both adapters over it, while a failure shows the failure text. A background thread,
 * started once per fragment, posts a slide message every 4 seconds, and the handler advances the
 * pager only while the user isn't dragging it. The static bean also serves menuIntent, which
 * callers use without a fragment instance.
 */
package com.lorvitro.okyi.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lorvitro.okyi.DetailActivity;
import com.lorvitro.okyi.R;
import com.lorvitro.okyi.beanHomeData.Action;
import com.lorvitro.okyi.beanHomeData.Contents;
import com.lorvitro.okyi.beanHomeData.HomeDataBean;
import com.lorvitro.okyi.beanHomeData.Home_datas;
import com.lorvitro.okyi.myAdapter.HomeAdapter;
import com.lorvitro.okyi.myAdapter.MainTitleAdapter;
import com.lorvitro.okyi.myView.HomeListView;
import com.lorvitro.okyi.myView.MyViewPager;

/**
 * 底部首页标签内容FragMent
 ***/
public class FragHome extends Fragment implements ViewPager.OnPageChangeListener,
		AdapterView.OnItemClickListener, View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ScrollView> {
	public View view;
	private static final int CHANGEIMG = 123456;
	private boolean change = true;// 轮播是否可以切换
	boolean needStart = true;// 控制线程只开一次
	private int slideIndex = 0;// 滑动序号
	private int connCount = 0;// 连接计次

	private PullToRefreshScrollView allContents;// 全部控件.下拉刷新控件

	private LinearLayout titleDots;
	private ImageView[] dots;
	private MyViewPager titleImgs;
	private HomeListView mList;
	/**
	 * Static so menuIntent can read it; it holds the last successful response and stays null until
	 * one arrives.
	 */
	private static HomeDataBean bean;// 主要数据

	private HomeAdapter hAdapter;
	private MainTitleAdapter adapter;

	/**
	 * Index of the dot shown disabled, which marks the current banner page.
	 */
	private int nowDot;

	private ProgressBar bar;
	private TextView loadFaile;// 显示加载失败
	private LinearLayout all;
	private ImageView homeFoot;// 页尾图片

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fraghome, container, false);
		initView();
		return view;
	}

	private void startRunnable() {
		// httpconn runs again on every refresh, so this guard keeps it to one slide thread per
		// fragment instance.
		if (needStart) {
			new Thread(new Runnable() {
				public void run() {

					// 碎片销毁（离开activity）后结束
					while (getActivity() != null) {
						try {
							Thread.sleep(4000);
							Message message = Message.obtain();
							message.what = CHANGEIMG;
							// Sends the current index, then advances it. With 3 banner items the
							// sent values run 0, 1, 2, 0, because the index reaches 3 and resets
							// to 0. Before the first response the size counts as 0, so every
							// message carries 0.
							message.arg1 = slideIndex++;
							if (slideIndex >= (bean != null ? bean
									.getHome_datas().get(0).getContents()
									.size() : 0)) {
								slideIndex = 0;
							}
							handler.sendMessage(message);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}).start();
			needStart = false;
		}

	}

	/**
	 * 初始化视图
	 **/
	private void initView() {
		allContents = (PullToRefreshScrollView) view
				.findViewById(R.id.home_allContents);
		loadFaile = (TextView) view.findViewById(R.id.home_loadfaile);
		bar = (ProgressBar) view.findViewById(R.id.home_progress);
		homeFoot = (ImageView) view.findViewById(R.id.home_foot);
		titleDots = (LinearLayout) view.findViewById(R.id.main_titleDots);
		all = (LinearLayout) view.findViewById(R.id.home_all);
		titleImgs = (MyViewPager) view.findViewById(R.id.main_titleImgs);
		mList = (HomeListView) view.findViewById(R.id.main_listview);
		all.setVisibility(View.GONE);
		loadFaile.setVisibility(View.GONE);
		httpconn();
		titleImgs.setOnPageChangeListener(this);
		mList.setOnItemClickListener(this);
		homeFoot.setOnClickListener(this);
		allContents.setOnRefreshListener(this);
	}

	/**
	 * 连接http
	 * */
	private void httpconn() {
		// 3000 ms timeout and a fixed user-agent string for this request.
		HttpUtils http = new HttpUtils(3000, "XDJavaSDK/1");
		RequestParams params = new RequestParams();
		http.send(HttpRequest.HttpMethod.GET, "http://shop.example/api/home_data/", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error,
							String msg) {
						// Hides the content and ends the pull-to-refresh spinner, so a later pull
						// can try again.
						all.setVisibility(View.GONE);
						loadFaile.setVisibility(View.VISIBLE);
						allContents.onRefreshComplete();
						bar.setVisibility(View.GONE);

					}

					@Override
					public void onSuccess(
							ResponseInfo<String> data) {
						// Counts successful loads. Each success brings a new bean, so the adapters
						// are built anew over it.
						connCount += 1;
						Gson gson = new Gson();
						bean = gson.fromJson(data.result,
								HomeDataBean.class);
						// The dots come first because they size themselves from the new bean, and
						// page changes on the pager then index into them.
						initDots();
						adapter = new MainTitleAdapter(getActivity(),
								bean);
						titleImgs.setAdapter(adapter);
						hAdapter = new HomeAdapter(getActivity(), bean);
						mList.setAdapter(hAdapter);

						HomeListView.setListViewHeightBasedOnChildren(mList);
						hAdapter.notifyDataSetChanged();
						adapter.notifyDataSetChanged();
						all.setVisibility(View.VISIBLE);
						loadFaile.setVisibility(View.GONE);
						bar.setVisibility(View.GONE);
						allContents.onRefreshComplete();
					}

				});
		// Runs right after the asynchronous send and before any response arrives, which is why the
		// slide thread allows for a null bean.
		startRunnable();
	}

	private final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CHANGEIMG:
				// False while the user drags or the pager settles, so an automatic slide never
				// fights a manual swipe; a skipped index is not retried.
				if (change) {
					titleImgs.setCurrentItem(msg.arg1);
				}
				break;
			default:
				break;
			}
		}
	};

	private void initDots() {
		// Clears the dots from an earlier load, so a refresh doesn't add a second row.
		titleDots.removeAllViews();
		dots = new ImageView[bean.getHome_datas().get(0).getContents().size()];
		for (int i = 0; i < bean.getHome_datas().get(0).getContents().size(); i++) {
			dots[i] = new ImageView(getActivity());
			dots[i].setBackgroundResource(R.drawable.main_dots_sel);
			LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			Params.setMargins(10, 10, 10, 10);
			dots[i].setLayoutParams(Params);
			dots[i].setPadding(5, 5, 5, 5);
			dots[i].setEnabled(true);
			this.titleDots.addView(dots[i]);
		}
		nowDot = 0;
		// A disabled dot marks the current page; setCurrentDot moves this state.
		dots[nowDot].setEnabled(false);
	}

	private void setCurrentDot(int position) {
		// Ignores positions outside the banner range and repeats of the current page, so only a
		// real change swaps the enabled state of two dots.
		if (position < 0
				|| position > bean.getHome_datas().get(0).getContents().size() - 1
				|| nowDot == position) {
			return;
		}
		dots[position].setEnabled(false);
		dots[nowDot].setEnabled(true);

		nowDot = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			change = true;
		} else {
			change = false;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentDot(position);
	}

	/**
	 * 列表Item点击监听
	 * */

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(getActivity(), DetailActivity.class);
		intent.putExtra("action",
				bean.getHome_datas().get(position + 2).getContents().get(0)
						.getAction());
		getActivity().startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.home_foot) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "4000000000"));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	/**
	 * 下拉刷新监听
	 * */

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The request is asynchronous, so the label is set now while the spinner still shows;
		// onRefreshComplete in either callback ends the spinner.
		httpconn();
		String label = "上次刷新"
				+ DateUtils.formatDateTime(getActivity(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	}

	/**
	 * 四个菜单按钮的点击
	 * 
	 */
	public static void menuIntent(Context context, View v) {
		// The four menu buttons map to the first four items of home_datas[1]; any other view
		// leaves action null and still starts DetailActivity.
		Intent intent = new Intent(context, DetailActivity.class);
		Action action = null;
		switch (v.getId()) {
		case R.id.main_btn_one:
			action = bean.getHome_datas().get(1).getContents().get(0)
					.getAction();
			break;
		case R.id.main_btn_two:
			action = bean.getHome_datas().get(1).getContents().get(1)
					.getAction();
			break;
		case R.id.main_btn_three:
			action = bean.getHome_datas().get(1).getContents().get(2)
					.getAction();
			break;
		case R.id.main_btn_four:
			action = bean.getHome_datas().get(1).getContents().get(3)
					.getAction();
			break;

		default:
			break;
		}
		intent.putExtra("action", action);
		context.startActivity(intent);
	}

}
