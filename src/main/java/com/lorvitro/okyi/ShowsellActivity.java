/*
 * Hosts a new FragSell in show_sell_frame. requestWindowFeature runs before super.onCreate and
 * setContentView because window features must be requested before any content is added.
 */
package com.lorvitro.okyi;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.lorvitro.okyi.fragment.FragSell;

public class ShowsellActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_showsell);

		FragmentManager manager=getSupportFragmentManager();
		FragmentTransaction transaction=manager.beginTransaction();
		transaction.replace(R.id.show_sell_frame, new FragSell());
		transaction.commit();

	}

}
