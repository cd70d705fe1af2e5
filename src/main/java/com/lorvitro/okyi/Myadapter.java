/*
 * Adapter that turns an externally supplied list of messageBean items into onlin_item rows,
 * showing each message in one of two text views according to the bean's n value. The list arrives
 * through setdata, and until then getCount returns zero, so the list view shows no rows. Rows are
 * recycled, and the looked-up text views are cached in a Holder kept in each row's tag.
 */
package com.lorvitro.okyi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Myadapter extends BaseAdapter{

	private LayoutInflater inflater; 
	private Context context;	
	private ArrayList<messageBean>list;
	
	public void setdata(ArrayList<messageBean> list){
		this.list = list;
	}
	
	public Myadapter(Context context) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return this.list!=null?list.size():0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView ==null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.onlin_item, parent,false);
			holder.textView1 = (TextView) convertView.findViewById(R.id.tv_11);
			holder.textView2 = (TextView) convertView.findViewById(R.id.tv_22);
			convertView.setTag(holder);
		}else {
			holder =(Holder)convertView.getTag();
		}
		
		// An n of 0 shows only tv_11 and an n of 1 shows only tv_22; any other value sets nothing,
		// so a recycled row keeps the text and visibility of its previous item.
		int n= list.get(position).getN();
		if (n == 0) {
			holder.textView1.setText(list.get(position).getText());
			holder.textView2.setVisibility(View.GONE);
			holder.textView1.setVisibility(View.VISIBLE);	
		}
		if (n == 1) {
			holder.textView2.setText(list.get(position).getText());
			holder.textView1.setVisibility(View.GONE);
			holder.textView2.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	/**
	 * Caches the two text views so that recycled rows skip findViewById.
	 */
	class Holder{
		TextView textView1;
		TextView textView2;
		
	}

}
