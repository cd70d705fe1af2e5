/*
 * Address form that returns a contact name, phone and address to its caller as an "addInfo" bundle
 * with result code SurebuyActivity.ADDRes. sureAdd returns only when all three trimmed fields are
 * non-empty; otherwise it shows a toast and the form stays open. setaddBack finishes without
 * setting a result, so the caller receives RESULT_CANCELED.
 */
package com.lorvitro.okyi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

public class SetaddressActivity extends Activity {
	private EditText who;
	private EditText tel;
	private EditText add;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setaddress);
		who=(EditText) findViewById(R.id.set_who);
		tel=(EditText) findViewById(R.id.set_tel);
		add=(EditText) findViewById(R.id.set_add);
	}
	public void sureAdd(View v){
		// Each field is trimmed before the check, so input made only of whitespace counts as
		// empty.
		if(!TextUtils.isEmpty(who.getText().toString().trim())&&!TextUtils.isEmpty(tel.getText().toString().trim())&&!TextUtils.isEmpty(add.getText().toString().trim())){
			Intent intent=new Intent();
			Bundle bundle=new Bundle();
			bundle.putString("who", who.getText().toString().trim());
			bundle.putString("tel", tel.getText().toString().trim());
			bundle.putString("add", add.getText().toString().trim());
			intent.putExtra("addInfo", bundle);
			this.setResult(SurebuyActivity.ADDRes, intent);
			finish();
		}else{
			Toast.makeText(this, "信息填写不完整！", Toast.LENGTH_SHORT).show();
		}
	}
	public void setaddBack(View v){
		finish();
	}
}
