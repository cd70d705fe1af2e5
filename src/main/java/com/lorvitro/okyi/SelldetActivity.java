/*
 * Product detail screen that fills its text views and image pager from a serializable bean passed
 * under "selldet". The "type" extra picks how that bean is read: Spu_list, Goods_list, or the mall
 * Goods_list. initView must run before initData, because initData writes to the views and to the
 * imgUrls list that initView creates. initData then builds one navigation dot per image and
 * attaches a SelldetAdapter to the pager, and page changes move the selected dot. The View-taking
 * public methods open the image viewer or the purchase screen, share, or close, and tapping the
 * note text opens BuynoteActivity.
 */
package com.lorvitro.okyi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorvitro.okyi.beanAlbumData.Goods_list;
import com.lorvitro.okyi.beanListData.Spu_list;
import com.lorvitro.okyi.myAdapter.SelldetAdapter;
import com.lorvitro.okyi.myView.MyViewPager;
import com.lorvitro.okyi.utils.MyLog;

import java.util.ArrayList;
import java.util.HashMap;

public class SelldetActivity extends Activity implements ViewPager.OnPageChangeListener,View.OnClickListener{
	private TextView Selldet_name;
	private TextView Selldet_size;
	private TextView Selldet_note;
	private TextView selldet_newp;
	private TextView selldet_oldp;
	private TextView Selldet_det;
	private ArrayList<String> imgUrls;
	private MyViewPager pagerImg; 
	private LinearLayout dotLayout;
	private ImageView[] dots;
	private int currentIndex;//记录当前选中位置 
	private String type;
	private Spu_list sData;
	private Goods_list gData;
	private com.lorvitro.okyi.beanMallData.Goods_list mData;
	private SelldetAdapter adapter;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_selldet);
		initView();

		Intent intent=getIntent();
		type=intent.getStringExtra("type");
		initData(type);
		

	}
	private void initView(){
		imgUrls=new ArrayList<String>();
		pagerImg=(MyViewPager) findViewById(R.id.selldet_viewpager);
		pagerImg.setOnPageChangeListener(this);
		dotLayout=(LinearLayout) findViewById(R.id.selldet_dotlayout);
		Selldet_det=(TextView) findViewById(R.id.Selldet_det);
		Selldet_name=(TextView) findViewById(R.id.Selldet_name);
		Selldet_size=(TextView) findViewById(R.id.Selldet_size);
		selldet_newp=(TextView) findViewById(R.id.selldet_newp);
		selldet_oldp=(TextView) findViewById(R.id.selldet_oldp);
		// setFlags replaces the paint's entire flag set with strike-through alone, rather than
		// adding to the existing flags.
		selldet_oldp.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		Selldet_note=(TextView) findViewById(R.id.Selldet_note);
		Selldet_note.setOnClickListener(this);
	}
	private void initData(String type){
		// A null type throws here. An unknown type fills no views and leaves imgUrls empty, and
		// initDots then fails when it indexes dots[0].
		if(type.equals("Spu_list")){
			sData=(Spu_list) getIntent().getSerializableExtra("selldet");
			Selldet_det.setText("详细信息：\n\n"+sData.getBrand_name());
			// A Spu_list shows its discount with the 折 suffix in the size field and contributes
			// only its cover image.
			Selldet_size.setText(sData.getPrice_details().getDiscount()+"折");
			Selldet_name.setText(sData.getName());
			selldet_newp.setText("¥"+sData.getPrice_details().getSell_price_cn());
			selldet_oldp.setText("¥"+sData.getPrice_details().getOri_price_cn());
			imgUrls.add(sData.getCover());
		}else if(type.equals("Goods_list")){
			gData=(Goods_list) getIntent().getSerializableExtra("selldet");
			Selldet_det.setText("详细信息：\n\n"+gData.getPurity_desc());
			Selldet_size.setText(gData.getSize());
			Selldet_name.setText(gData.getGoods_name());
			selldet_newp.setText("¥"+gData.getRef_price());
			selldet_oldp.setText("¥"+gData.getOriginal_price());
			// Copies every picture URL in order, so pager pages and dots follow the bean's picture
			// order.
			for(int i=0;i<gData.getGoods_pics().size();i++){
				imgUrls.add(gData.getGoods_pics().get(i));
			}
		}else if(type.equals("Mall_list")){
			mData=(com.lorvitro.okyi.beanMallData.Goods_list) getIntent().getSerializableExtra("selldet");
			Selldet_det.setText("详细信息：\n\n"+mData.getPurity_desc());
			Selldet_size.setText(mData.getSize());
			Selldet_name.setText(mData.getGoods_name());
			selldet_newp.setText("¥"+mData.getRef_price());
			selldet_oldp.setText("¥"+mData.getOriginal_price());
			for(int i=0;i<mData.getGoods_pics().size();i++){
				imgUrls.add(mData.getGoods_pics().get(i));
			}
		}
		for(int c=0;c<imgUrls.size();c++){
			MyLog.Log_d(imgUrls.get(c));
		}
		initDots();
		adapter=new SelldetAdapter(SelldetActivity.this, imgUrls);
		pagerImg.setAdapter(adapter);
	}
	
	//初始化导航点
	private void initDots(){
		// Each dot is 10 by 10 pixels with 10-pixel margins. The selected dot is marked by
		// disabling it and the others stay enabled, so main_dots_sel supplies the look for each
		// state.
		dotLayout=(LinearLayout) findViewById(R.id.selldet_dotlayout);
		dots=new ImageView[imgUrls.size()];
		for(int i=0;i<imgUrls.size();i++){
			dots[i]= new ImageView(this);
			dots[i].setBackgroundResource(R.drawable.main_dots_sel);
			//布局参数对象  
			LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(10,10);
			//设置下面按钮的外边距
			Params.setMargins(10, 10, 10, 10);
			//将此对象赋值给父窗口上小圆点变量
			dots[i].setLayoutParams(Params);
			//将小圆点填充为10个像素
			dots[i].setPadding(10, 10, 10, 10);
			//设置小圆点默认为未选中
			dots[i].setEnabled(true);
			dotLayout.addView(dots[i]);
		}
		//初始默认点为选中  
		currentIndex=0;
		// Requires at least one image; with an empty imgUrls the array has length zero and this
		// index throws.
		dots[currentIndex].setEnabled(false);
	}
	
	private void setCurrentDot(int position){
    	// Ignores out-of-range positions and reselection of the current dot. For example, moving
    	// from page 0 to page 2 disables dot 2, re-enables dot 0 and sets currentIndex to 2.
    	if(position<0||position>imgUrls.size()-1||currentIndex==position){
    		return;
    	}
    	dots[position].setEnabled(false);
    	dots[currentIndex].setEnabled(true);
    	currentIndex=position;
    }

	@Override
	public void onPageScrollStateChanged(int position) {
		
	}

	@Override
	public void onPageScrolled(int position, float arg1, int arg2) {
	
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentDot(position);
	}
	
	
	@Override
	public void onClick(View arg0) {
		// Only Selldet_note registers this listener, so every click here comes from the note text.
		Intent intent=new Intent(this, BuynoteActivity.class);
		startActivity(intent);
	}
	public void toShare(View v){
		shared();
	}
	public void showImg(View v){
		// Copies the list into an array because SeeimgActivity reads the extra with
		// getStringArrayExtra.
		String []urls = new String[imgUrls.size()];
		for(int i=0;i<imgUrls.size();i++){
			urls[i] = imgUrls.get(i);
		}
		Intent intent=new Intent(SelldetActivity.this,SeeimgActivity.class);
		intent.putExtra("imgeUrls", urls);
		startActivity(intent);
	}
	public void buyNow(View v){
		Intent intent=new Intent();
		Bundle bundle=new Bundle();
		// Passes the first image URL, the name and the displayed price text, including its ¥
		// prefix, in a bundle under "bundle". This requires at least one image.
		bundle.putString("imgUrl", imgUrls.get(0));
		bundle.putString("name", Selldet_name.getText().toString());
		bundle.putString("price", selldet_newp.getText().toString());
		intent.putExtra("bundle", bundle);
		
		intent.setClass(SelldetActivity.this, SurebuyActivity.class);
		startActivity(intent);
	}
	public void detBack(View v){
		finish();
	}
	/**
	 * Builds a OnekeyShare dialog with SSO disabled, the product name in the share text and the
	 * first image.
	 */
	private void showShare(){
		 ShareSDK.initSDK(this);
		 OnekeyShare oks = new OnekeyShare();
		 oks.disableSSOWhenAuthorize();
		 oks.setText("良衣汇:"+Selldet_name.getText().toString()+",快来买买买啊！");
		 oks.setImageUrl(imgUrls.get(0));
		 oks.setSilent(false);
		 oks.show(this);
	}
	/**
	 * Shares the name and first image straight to the WechatMoments platform without a dialog.
	 * Completion and cancel are ignored, and errors only print a stack trace.
	 */
	private void shared(){
		ShareSDK.initSDK(this);
		 WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
		 sp.setText("良衣汇:"+Selldet_name.getText().toString()+",快来买买买啊！");
		 sp.setImageUrl(imgUrls.get(0));
		 Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
		 wechat.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform arg0, int arg1,
					HashMap<String, Object> arg2) {
			}
			
			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				arg2.printStackTrace();
			}
			
			@Override
			public void onCancel(Platform arg0, int arg1) {
			}
		});
		 wechat.share(sp);
	}
	
}
