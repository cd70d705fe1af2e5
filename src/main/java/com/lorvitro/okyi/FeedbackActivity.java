/*
 * Shows a feedback screen with one button that copies a fixed text to the system clipboard under
 * the label "text" and confirms with a short toast. The clipboard service is fetched once in
 * onCreate and reused on every click.
 */
package com.lorvitro.okyi;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class FeedbackActivity extends Activity {
	private ClipboardManager myclipboard;
	private ClipData myClip;
	private Button mbut_copy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		myclipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		mbut_copy = (Button) findViewById(R.id.but_copy);
		mbut_copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = "良衣汇";
				// Each click builds a new plain-text clip, replacing whatever the clipboard held.
				myClip = ClipData.newPlainText("text", text);
				myclipboard.setPrimaryClip(myClip);
				Toast.makeText(FeedbackActivity.this.getApplicationContext(),
						"已复制剪切板", Toast.LENGTH_SHORT).show();
			}
		});
	}

}
