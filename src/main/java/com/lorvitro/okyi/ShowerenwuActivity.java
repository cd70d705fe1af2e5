/*
 * Shows the activity_showerenwu layout with the default title bar and nothing else.
 */
package com.lorvitro.okyi;

import android.app.Activity;
import android.os.Bundle;

public class ShowerenwuActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showerenwu);
	}

}
