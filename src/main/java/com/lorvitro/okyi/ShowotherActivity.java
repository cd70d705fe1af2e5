/*
 * Screen that shows the "other" string extra as its title. When the extra is absent, the layout's
 * own title text stays; otherBack closes the screen.
 */
package com.lorvitro.okyi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class ShowotherActivity extends Activity {
	private TextView other_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_showother);
		other_title = (TextView) findViewById(R.id.other_title);
		String otherString = getIntent().getStringExtra("other");
		if (otherString != null) {
			other_title.setText(otherString);
		}
	}

	public void otherBack(View view) {
		this.finish();
	}

}
