package com.lorvitro.okyi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.lorvitro.okyi.myAdapter.adapter;
import com.lorvitro.okyi.myAdapter.adapter_letter;

import java.util.Arrays;
import java.util.List;

public class Brand extends Activity {
	private ListView lv_brand;
	private ListView lv_letter;
	private List<String> brandlist;
	private List<String> letterlist;
	private Toast toast;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brand);
		initView();
		brandlistView();
		letterListView();
		
		
		
	}
    /**
     * 初始化空间
     */
	private void initView() {
		lv_brand=(ListView)findViewById(R.id.lv_brand);
		lv_letter=(ListView)findViewById(R.id.lv_letter);
		//listview控件品牌对应的点击事件
		lv_brand.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Toast.makeText(getApplicationContext(), position+"", Toast.LENGTH_LONG).show();
			}
		});
		//listview控件ABCD的点击提示
		lv_letter.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//listview跳转到这个字母开头的第一个品牌
				for (int b = 0; b < brandlist.size(); b++) {
					if (brandlist.get(b).toUpperCase().startsWith(letterlist.get(position))) {
						lv_brand.setSelection(b);
						break;
					}
				}
				//提示的toas控件的线性布局对象
				View toas=LayoutInflater.from(getApplicationContext()).inflate(R.layout.letter_toas, null);
				//提示的toas文本
				Button but_toas=(Button)toas.findViewById(R.id.but_toas);
				//当toast为空时实例化控件
				if(toast==null){
					toast=Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
					 //用列表数组接收
					but_toas.setText(letterlist.get(position));
					//设置toas控件
					toast.setView(toas);
					//toas样式
					toast.setGravity(Gravity.CENTER, 0, 0);
				}else {
					//设置toas控件
					//用列表数组接收
					but_toas.setText(letterlist.get(position));
					//toas样式
					toast.setView(toas);
					toast.setGravity(Gravity.CENTER, 0, 0);
				}
			toast.show();
			}
		});
		
	}
	/**
	 * 加载listview品牌
	 */
	public void brandlistView(){
		adapter adapter=new adapter(this);
		lv_brand.setAdapter(adapter);
		adapter.setdata(branddata());
		adapter.notifyDataSetChanged();
		
		
		
	}
	/**
	 * 加载listview字符ABCD
	 */
	public void letterListView(){
		adapter_letter adapter=new adapter_letter(this);
		lv_letter.setAdapter(adapter);
		adapter.setdata(letterdata());
		adapter.notifyDataSetChanged();
		
		
		
	}
	/**
	 * 品牌数组
	 * @return
	 */
	  public List<String> branddata(){
	    	 brandlist=Arrays.asList("3.1 Phillip Lim","A.P.C","ABS by Allen Schwartz","Acne Studios",
	            	"Adolfo domingguez","Adrianna Papell","Adrienne Landau","Agnes'b","Alberta Ferretti",
	            	"ALDO","Alexander McQueen","ALEXAMDER WANG","Alice+Olivia","Ann Tatylor","ANNA SUL","Pull","Anya Hindmarch","Aquazurra",
	            	"Armani Collezioni |阿尼玛","Armani Jeans |阿尼玛","ASH","ASOS","Aspinal of London","Badgley Mischka","Baliey44",
	            	"Balenciage\t","BALLY","Balmain","Banana Republic | 香蕉共和国","BB Dakota","Bcbg Max Azria","Bcbgeneration"
	            	);
	    	 
	    	 return brandlist;
	    	
	 }
	  /**
	   * 字母数组
	   * @return
	   */
	  public  List<String> letterdata(){
		  letterlist=Arrays.asList("A","B","C","D","E","F","G","H","I","J","K","L","M","N","O"
				  ,"P","Q","R","S","T","U","V","W","X","Y","Z");
		  
		  return letterlist;
		  
	  }
}
