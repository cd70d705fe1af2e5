/*
 * Shows one promotion page: it reads an Action from the launching Intent, picks a list or album
 * endpoint from its action string, and fills a header banner and a product grid from paged JSON
 * responses. initView must run before initUrl, because httpconn and its callbacks use the views,
 * the HttpUtils instance and the shared data list that initView creates. The request callbacks,
 * the pull-to-refresh handlers and onItemClick all share pagerNum, data, showString and connCount.
 * A pull down goes back to page 1 and empties data, a pull up asks for the page after the last one
 * loaded, and a tap sends the tapped item to SelldetActivity.
 */
package com.lorvitro.okyi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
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
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvitro.okyi.CommonAdapter.CommonAdapter;
import com.lorvitro.okyi.CommonAdapter.ViewHolder;
import com.lorvitro.okyi.beanAlbumData.AlbumBean;
import com.lorvitro.okyi.beanAlbumData.Goods_list;
import com.lorvitro.okyi.beanHomeData.Action;
import com.lorvitro.okyi.beanListData.ListBean;
import com.lorvitro.okyi.beanListData.Spu_list;
import com.lorvitro.okyi.myView.myGridView;
import com.lorvitro.okyi.utils.MyLog;
import com.lorvitro.okyi.utils.MyUrls;
import com.lorvitro.okyi.utils.myImg;

import java.util.ArrayList;

public class DetailActivity extends Activity implements
		PullToRefreshBase.OnRefreshListener2<ScrollView>, AdapterView.OnItemClickListener {

	/**
	 * Counts successful responses. While it is zero, a failed request replaces the content with
	 * the failure text; after that, a failure leaves the loaded items on screen.
	 */
	private int connCount = 0;
	private TextView loadfaile;
	private ProgressBar progress;
	private LinearLayout allContent;
	private TextView titleBigText;
	private TextView titleText;
	private ImageView titleImg;
	private TextView detailTitle;
	/**
	 * Only one of the two adapters is built on a given screen, because showString is set only
	 * once, in initUrl.
	 */
	private CommonAdapter<Spu_list> listadapter;
	private CommonAdapter<Goods_list> albumadapter;
	private myGridView myGrid;
	private ImageLoader loader;
	private HttpUtils utils;
	private final Gson gson = new Gson();
	private String url;
	/**
	 * Holds Spu_list or Goods_list items, depending on showString. It grows with every successful
	 * page and is read by position in onItemClick, so its order must match the grid.
	 */
	private ArrayList data;
	/**
	 * Set to "show_ht_list" or "show_album" when loading starts; for the actions that close the
	 * screen it stays null.
	 */
	private String showString;
	private Action action;
	private PullToRefreshScrollView dScroll;
	/**
	 * The next page to request, starting at 1. It only advances on a successful response, so a
	 * failed pull up asks for the same page again.
	 */
	private int pagerNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_detail);
		// The launching Intent must carry a serializable Action under "action", because initView
		// and initUrl both read it straight away.
		action = (Action) getIntent().getSerializableExtra("action");

		initView(action);
		initUrl(action);
	}

	private void initView(Action action) {
		pagerNum = 1;
		// Uses a 3000 ms connection timeout and a fixed user agent for every request from this
		// screen.
		utils = new HttpUtils(3000, "XDJavaSDK/1");
		data = new ArrayList();
		dScroll = (PullToRefreshScrollView) findViewById(R.id.detial_scroll);
		dScroll.setOnRefreshListener(this);
		// BOTH turns on pull down (reload from page 1) and pull up (next page).
		dScroll.setMode(PullToRefreshBase.Mode.BOTH);
		loadfaile = (TextView) findViewById(R.id.detail_loadfaile);
		this.progress = (ProgressBar) findViewById(R.id.detail_progress);
		allContent = (LinearLayout) findViewById(R.id.detail_all);
		titleBigText = (TextView) findViewById(R.id.detail_titleBigText);
		titleText = (TextView) findViewById(R.id.detail_titleText);
		titleImg = (ImageView) findViewById(R.id.detail_titleImg);
		detailTitle = (TextView) findViewById(R.id.detail_title);
		detailTitle.setText(action.getTitle());
		myGrid = (myGridView) findViewById(R.id.LY_grid);
		this.myGrid.setOnItemClickListener(this);
		this.loader = myImg.initImg(this);
	}

	private void initUrl(Action action) {
		// The two list types start loading page 1. "show_renwu" just closes the screen, and
		// "show_sell" opens ShowsellActivity and closes. Any other value sends no request.
		String action2 = action.getAction();
		if (action2.equals("show_ht_list")) {
			url = MyUrls.show_ht_list(action.getAlias(), pagerNum);
			showString = "show_ht_list";
			httpconn(url, showString);

		} else if (action2.equals("show_album")) {
			url = MyUrls.show_album(action.getAlias(), pagerNum);
			showString = "show_album";
			httpconn(url, showString);

		} else if (action2.equals("show_renwu")) {
			finish();

		} else if (action2.equals("show_sell")) {
			Intent intent = new Intent(this, ShowsellActivity.class);
			startActivity(intent);
			finish();

		}
	}

	/**
	 * Sends one GET. xUtils delivers the callbacks on the main thread, so they update views
	 * directly; showType picks the bean the JSON is parsed into and the adapter that is built.
	 */
	private void httpconn(String stringUrl, final String showType) {
		utils.send(HttpRequest.HttpMethod.GET, stringUrl, new RequestCallBack<String>() {

			// 请求失败
			@Override
			public void onFailure(HttpException error, String msg) {
				// A connCount of 0 means nothing has loaded yet; only then are the progress bar
				// and content swapped for the failure text.
				if (connCount == 0) {
					progress.setVisibility(View.GONE);
					loadfaile.setVisibility(View.VISIBLE);
					allContent.setVisibility(View.GONE);
				}
				// Ends the refresh indicator on failure as well as on success, so the next pull
				// can start.
				dScroll.onRefreshComplete();
			}

			// 请求成功
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				MyLog.Log_e("-----第-" + pagerNum + "-页-------");
				// Counted before parsing, so after one success any later failure keeps the content
				// shown.
				connCount++;
				if (showType.equals("show_ht_list")) {
					MyLog.Log_e("if");
					ListBean listBean = gson.fromJson(responseInfo.result,
							ListBean.class);
					// The banner is filled only from the first page; later pages only add grid
					// items.
					if (pagerNum == 1) {
						loader.displayImage(listBean.getBanner_obj().getImage(),
								titleImg, myImg.config());
						// The banner title and text change only when the trimmed content is
						// non-empty; otherwise the layout's current text stays.
						if (!TextUtils.isEmpty(listBean.getBanner_obj()
								.getContent().trim())) {
							titleBigText.setText(listBean.getBanner_obj()
									.getTitle());
							titleText.setText(listBean.getBanner_obj()
									.getContent());
						}
					}

					// Appends instead of replacing, so page 2 follows page 1 in data; a pull down
					// empties data first.
					for (int i = 0; i < listBean.getSpu_list().size(); i++) {
						data.add(listBean.getSpu_list().get(i));
					}
					// Each response builds a new adapter over the whole data list and sets it, so
					// the grid holds every page loaded so far.
					listadapter = new CommonAdapter<Spu_list>(DetailActivity.this,
							data, R.layout.liangyigrid_item) {

						// Fills one cell. The discount label is the discount value divided by 10
						// with "折" after it, and the original price is drawn with strike-through.
						@Override
						public void convert(ViewHolder helper, Spu_list item) {
							for (int i = 0; i < data.size(); i++) {
								loader.displayImage(item.getCover(), (ImageView) helper
										.getView(R.id.liangyi_item_img), myImg
										.config());
								((TextView) helper
										.getView(R.id.liangyi_item_name))
										.setText(item.getName());
								((TextView) helper
										.getView(R.id.liangyi_item_detial))
										.setText(item
												.getPrice_details().getDiscount() / 10L
												+ "折");
								((TextView) helper
										.getView(R.id.liangyi_item_newprice))
										.setText("¥"
												+ item.getPrice_details()
														.getSell_price_cn()
												+ "\t");
								((TextView) helper
										.getView(R.id.liangyi_item_oldprice))
										.setText("¥"
												+ item.getPrice_details()
														.getOri_price_cn());
								((TextView) helper
										.getView(R.id.liangyi_item_oldprice))
										.getPaint().setFlags(
												Paint.STRIKE_THRU_TEXT_FLAG);

							}
						}
					};
					myGrid.setAdapter(listadapter);
					listadapter.notifyDataSetChanged();

				} else if (showType.equals("show_album")) {
					MyLog.Log_e("else");
					AlbumBean albumBean = gson.fromJson(responseInfo.result,
							AlbumBean.class);
					// As in the list branch, the banner is filled only on page 1, but here the big
					// title is set even when the content is empty.
					if (pagerNum == 1) {
						loader.displayImage(albumBean.getBanner_obj().getImage(),
								titleImg, myImg.config());
						titleBigText.setText(albumBean.getBanner_obj()
								.getTitle());
						if (!TextUtils.isEmpty(albumBean.getBanner_obj()
								.getContent().trim())) {
							titleText.setText(albumBean.getBanner_obj()
									.getContent());
							titleBigText.setText(albumBean.getBanner_obj()
									.getTitle());
						}
					}

					
					for (int i = 0; i < albumBean.getGoods_list().size(); i++) {
						data.add(albumBean.getGoods_list().get(i));
					}
					// Follows the list branch, but each cell shows the brand, the goods name and
					// the raw sell and original prices.
					albumadapter = new CommonAdapter<Goods_list>(DetailActivity.this,
							data, R.layout.liangyigrid_item) {

						@Override
						public void convert(ViewHolder helper, Goods_list item) {
							for (int i = 0; i < data.size(); i++) {
								loader.displayImage(item.getCover(), (ImageView) helper
										.getView(R.id.liangyi_item_img), myImg
										.config());
								((TextView) helper
										.getView(R.id.liangyi_item_name))
										.setText(item.getBrand());
								((TextView) helper
										.getView(R.id.liangyi_item_detial))
										.setText(item.getGoods_name());
								((TextView) helper
										.getView(R.id.liangyi_item_newprice))
										.setText("¥"
												+ item.getSell_price() + "\t");
								((TextView) helper
										.getView(R.id.liangyi_item_oldprice))
										.setText("¥"
												+ item.getOriginal_price());
								((TextView) helper
										.getView(R.id.liangyi_item_oldprice))
										.getPaint().setFlags(
												Paint.STRIKE_THRU_TEXT_FLAG);

							}
						}
					};
					myGrid.setAdapter(albumadapter);
					albumadapter.notifyDataSetChanged();
				}
				// Shared ending for both types: hide the progress bar and failure text, show the
				// content.
				progress.setVisibility(View.GONE);
				loadfaile.setVisibility(View.GONE);
				allContent.setVisibility(View.VISIBLE);
				// Advanced only here, so pagerNum is always one past the last page received. For
				// example, after pages 1 and 2 arrive it is 3, and a pull up asks for page 3.
				pagerNum += 1;
				dScroll.onRefreshComplete();
			}

			
		});
	}

	/**
	 * 返回按钮
	 */
	public void toBack(View v) {

		finish();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Restarts paging at page 1 with an empty data list. The URL is built again from
		// showString because url still holds the first request.
		pagerNum = 1;
		data.clear();
		String refreshUrl = "show_ht_list".equals(showString)
				? MyUrls.show_ht_list(action.getAlias(), pagerNum)
				: MyUrls.show_album(action.getAlias(), pagerNum);
		httpconn(refreshUrl, showString);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Uses the current pagerNum, which already points past the last loaded page. Any
		// showString other than "show_ht_list" gets the album URL.
		String refreshUrl = "show_ht_list".equals(showString)
				? MyUrls.show_ht_list(action.getAlias(), pagerNum)
				: MyUrls.show_album(action.getAlias(), pagerNum);
		httpconn(refreshUrl, showString);
	}
	
	/**
	 * One Intent serves every tap; the extras reuse the same keys, so each tap overwrites the
	 * previous item.
	 */
	private final Intent intent=new Intent();

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes data directly, and the cast follows showString. The "type" extra tells
		// SelldetActivity which class the "selldet" extra holds.
		intent.setClass(this, SelldetActivity.class);
		if(showString.equals("show_ht_list")){
			intent.putExtra("type", "Spu_list");
			intent.putExtra("selldet", (Spu_list) data.get(position));
		}else if(showString.equals("show_album")){
			intent.putExtra("type", "Goods_list");
			intent.putExtra("selldet", (Goods_list) data.get(position));
		}
		startActivity(intent);
	}
}
