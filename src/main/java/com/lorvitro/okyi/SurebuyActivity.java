/*
 * Shows a purchase confirmation screen for one item whose image URL, name and price arrive in the
 * launching Intent's "bundle" extra. initView fills the views and shows a total of the price plus
 * 15. setAddress opens SetaddressActivity for a result. onActivityResult puts the returned address
 * on the address button and sets isSetAdd. pay reads isSetAdd to choose which toast message to
 * show.
 */
package com.lorvitro.okyi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvitro.okyi.utils.myImg;

public class SurebuyActivity extends Activity {
	private View viewLine;
	private ImageView imgImg;
	private TextView nameTv,priceTv,allPrice;
	private Button surebuy_address;
	
	private Bundle bundle;
	private String imgUrl,name,price;
	private ImageLoader loader;
	
	/**
	 * Set only by an accepted address result in onActivityResult and never cleared afterwards, so
	 * once an address arrives pay always takes its first branch.
	 */
	private boolean isSetAdd=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_surebuy);
		
		initView();
	}

	private void initView() {
		// Requires the launching Intent to carry a "bundle" extra holding "imgUrl", "name" and
		// "price"; without the extra, bundle is null and the next line throws.
		bundle = getIntent().getBundleExtra("bundle");
		imgUrl = bundle.getString("imgUrl");
		name = bundle.getString("name");
		price = bundle.getString("price");
		
		viewLine = findViewById(R.id.view_line);
		viewLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		imgImg = (ImageView) findViewById(R.id.surebuy_img);
		nameTv = (TextView) findViewById(R.id.surebuy_name);
		priceTv = (TextView) findViewById(R.id.surebuy_price);
		allPrice = (TextView) findViewById(R.id.surebuy_allprice);
		surebuy_address = (Button) findViewById(R.id.surebuy_address);
		
		//初始化
		loader = myImg.initImg(this);
		
		loader.displayImage(imgUrl, imgImg, myImg.config());
		nameTv.setText(name);
		priceTv.setText(price);
		
		// Drops the first character of price, parses the rest as an int and adds 15, so "¥120"
		// gives 120 + 15 = 135, shown as "¥135". A remainder that is not a plain integer, such as
		// "120.5", throws NumberFormatException.
		int add = Integer.parseInt(price.substring(1))+15;
		
		allPrice.setText("¥"+add);
	}
	
	/**
	 * onActivityResult acts only when the request code is this value and the result code is
	 * ADDRes, so any other result leaves the address unchanged.
	 */
	private static final int ADDReq = 789987;
	public static final int ADDRes = 987789;//地址传递的回调
	
	public void setAddress(View v){
		Intent intent = new Intent(this,SetaddressActivity.class);
		startActivityForResult(intent, ADDReq);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==ADDReq&&resultCode==ADDRes){
			// The returned Intent must hold an "addInfo" bundle with an "add" string; the tab is
			// prefixed before the address is shown on the button.
			Bundle bund = data.getBundleExtra("addInfo");
			surebuy_address.setText("\t"+bund.getString("add"));
			isSetAdd = true;
		}
	}

	public void pay(View v){
		if(isSetAdd){
			Toast.makeText(SurebuyActivity.this, "微信版本过低，请升级最新版本！", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(SurebuyActivity.this, "请填写收货地址！", Toast.LENGTH_SHORT).show();
		}
	}

	public void surebuyBack(View v) {
		finish();
	}
	
}
