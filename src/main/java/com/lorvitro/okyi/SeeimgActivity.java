/*
 * Image viewer that reads the "imgeUrls" string array from its launching intent, as sent by
 * SelldetActivity.showImg, and shows it in a Gallery through ImageGalleryAdapter. The extra key
 * must match the sender's spelling exactly, or the array is null.
 */
package com.lorvitro.okyi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Gallery;

import com.lorvitro.okyi.myAdapter.ImageGalleryAdapter;

public class SeeimgActivity extends Activity{


	private ImageGalleryAdapter adapter;
	private Gallery gallery;
	private String image[];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_seeimg);
		
		Intent intent=getIntent();
		image =intent.getStringArrayExtra("imgeUrls");
		
		gallery=(Gallery) findViewById(R.id.seeImg_gallery);
        adapter = new ImageGalleryAdapter(SeeimgActivity.this,image);
        gallery.setAdapter(adapter);
		

	}

}
