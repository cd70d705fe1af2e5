/*
 * Shows the mall tab as a paged grid of goods that grows on pull-up and restarts on pull-down,
 * with each page fetched as JSON and parsed into MallBean. initView resets to page 1 and loads it.
 * Pull-down clears the collected data before reloading page 1, and pull-up moves on to the next
 * page. Each success appends that page's goods to the shared data list and sets a fresh adapter
 * over it, and a tapped cell opens SelldetActivity with the goods item at the same position.
 */
package com.lorvitro.okyi.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvitro.okyi.CommonAdapter.CommonAdapter;
import com.lorvitro.okyi.CommonAdapter.ViewHolder;
import com.lorvitro.okyi.R;
import com.lorvitro.okyi.SelldetActivity;
import com.lorvitro.okyi.beanMallData.Goods_list;
import com.lorvitro.okyi.beanMallData.MallBean;
import com.lorvitro.okyi.myView.myGridView;
import com.lorvitro.okyi.utils.MyUrls;
import com.lorvitro.okyi.utils.myImg;

import java.util.ArrayList;

public class FragMall extends Fragment implements
		PullToRefreshBase.OnRefreshListener2<ScrollView>, AdapterView.OnItemClickListener {
	public View view;
	private ProgressBar bar;
	private TextView loadFaile;
	private LinearLayout all;// 主体图
	private PullToRefreshScrollView mScroll;
	private myGridView mGrid;
	private HttpUtils utils;
	private final Gson gson = new Gson();
	/**
	 * Number of the last page requested; HttpConn's failure handler reads it, so it must be
	 * updated before each request is sent.
	 */
	private int pagerNum;
	private ArrayList<Goods_list> data;
	private CommonAdapter<Goods_list> adapter;
	private ImageLoader loader;

	/**
	 * Reused across taps; each tap resets the target class and overwrites the same two extras.
	 */
	private final Intent intent = new Intent();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragmall, container, false);
		initView();
		return view;
	}

	private void initView() {
		data = new ArrayList<Goods_list>();
		bar = (ProgressBar) view.findViewById(R.id.mall_progress);
		loadFaile = (TextView) view.findViewById(R.id.mall_loadfaile);
		all = (LinearLayout) view.findViewById(R.id.mall_all);
		pagerNum = 1;
		mGrid = (myGridView) view.findViewById(R.id.LY_grid);
		mScroll = (PullToRefreshScrollView) view.findViewById(R.id.Mall_scroll);
		mScroll.setOnRefreshListener(this);
		// BOTH enables pull-down and pull-up, which call the two refresh methods below.
		mScroll.setMode(PullToRefreshBase.Mode.BOTH);
		mGrid.setOnItemClickListener(this);
		utils = new HttpUtils();
		utils.configTimeout(3000);
		loader = myImg.initImg(getActivity());
		loadFaile.setVisibility(View.GONE);
		all.setVisibility(View.GONE);
		HttpConn(pagerNum);
	}

	private void HttpConn(int Num) {
		utils.send(HttpRequest.HttpMethod.GET, MyUrls.MALL_DATA(Num),
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						// Only a failed first page shows the failure text and hides the grid; for
						// a later page the grid keeps what it has. If page 3 fails, pagerNum drops
						// back to 2, so the next pull-up asks for page 3 again.
						if (pagerNum == 1) {
							loadFaile.setVisibility(View.VISIBLE);
							all.setVisibility(View.GONE);
							bar.setVisibility(View.GONE);
						} else {
							// 这页没取到，下次上拉再取它
							pagerNum--;
						}
						mScroll.onRefreshComplete();
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						MallBean bean = gson.fromJson(info.result,
								MallBean.class);
						// Appends rather than replaces, so pages stack up in the order they arrive
						// until a pull-down clears the list.
						for (int i = 0; i < bean.getGoods_list().size(); i++) {
							data.add(bean.getGoods_list().get(i));
						}
						// Built over the same data list that onItemClick indexes, so grid
						// positions and list positions match.
						adapter = new CommonAdapter<Goods_list>(getActivity(),
								data, R.layout.liangyigrid_item) {

							@Override
							public void convert(ViewHolder holder,
									Goods_list t) {
								for (int j = 0; j < data.size(); j++) {
									// Binds the cover image, brand, goods name and both prices;
									// the original price is drawn struck through by setting the
									// text paint's flags.
									loader.displayImage(t.getCover(),
											(ImageView) holder
													.getView(R.id.liangyi_item_img),
											myImg.config());
									((TextView) holder
											.getView(R.id.liangyi_item_name))
											.setText(t.getBrand());
									((TextView) holder
											.getView(R.id.liangyi_item_detial))
											.setText(t.getGoods_name());
									((TextView) holder
											.getView(R.id.liangyi_item_newprice))
											.setText("¥" + t.getSell_price()
													+ "\t");
									((TextView) holder
											.getView(R.id.liangyi_item_oldprice))
											.setText("¥"
													+ t.getOriginal_price());
									((TextView) holder
											.getView(R.id.liangyi_item_oldprice))
											.getPaint()
											.setFlags(
													Paint.STRIKE_THRU_TEXT_FLAG);

								}
							}
						};
						all.setVisibility(View.VISIBLE);
						loadFaile.setVisibility(View.GONE);
						bar.setVisibility(View.GONE);
						mGrid.setAdapter(adapter);
						mScroll.onRefreshComplete();
						adapter.notifyDataSetChanged();
					}

				});
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Clearing before the request means a failed reload leaves an empty list behind the
		// failure text.
		data.clear();
		pagerNum = 1;
		HttpConn(pagerNum);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Pre-increment, so pagerNum already names the requested page when the failure handler
		// runs.
		HttpConn(++pagerNum);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		intent.setClass(getActivity(), SelldetActivity.class);
		intent.putExtra("type", "Mall_list");
		intent.putExtra("selldet", data.get(position));
		startActivity(intent);
	}

}
