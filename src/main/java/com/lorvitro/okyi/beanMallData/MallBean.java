/*
 * Holds one page of the mall listing as Gson builds it from the response in FragMall, which reads
 * only the goods list and appends it to its own grid data. Gson fills the fields by name, so each
 * field name has to match its JSON key exactly. The setters and the full constructor are for
 * building an instance by hand.
 */
package com.lorvitro.okyi.beanMallData;

import java.io.Serializable;
import java.util.ArrayList;

public class MallBean implements Serializable {

	/**
	 * Fixed, so serialized instances stay readable as long as the fields stay the same.
	 */
	private static final long serialVersionUID = 368632586L;
	private long page_sel;
	private String cate_sel;
	private long no_more;
	private String size_sel;
	private String theme_sel;
	private String sort_sel;
	/**
	 * Stays null when the response carries no goods_list key.
	 */
	private ArrayList<Goods_list> goods_list;

	public long getPage_sel() {
		return this.page_sel;
	}

	public void setPage_sel(long page_sel) {
		this.page_sel = page_sel;
	}

	public String getCate_sel() {
		return this.cate_sel;
	}

	public void setCate_sel(String cate_sel) {
		this.cate_sel = cate_sel;
	}

	public long getNo_more() {
		return this.no_more;
	}

	public void setNo_more(long no_more) {
		this.no_more = no_more;
	}

	public String getSize_sel() {
		return this.size_sel;
	}

	public void setSize_sel(String size_sel) {
		this.size_sel = size_sel;
	}

	public String getTheme_sel() {
		return this.theme_sel;
	}

	public void setTheme_sel(String theme_sel) {
		this.theme_sel = theme_sel;
	}

	public String getSort_sel() {
		return this.sort_sel;
	}

	public void setSort_sel(String sort_sel) {
		this.sort_sel = sort_sel;
	}

	public ArrayList<Goods_list> getGoods_list() {
		return this.goods_list;
	}

	public void setGoods_list(ArrayList<Goods_list> goods_list) {
		this.goods_list = goods_list;
	}

	public MallBean() {
		super();
	}

	public MallBean(long page_sel, String cate_sel, long no_more, String size_sel, String theme_sel, String sort_sel, ArrayList<Goods_list> goods_list) {
		super();
		this.page_sel = page_sel;
		this.cate_sel = cate_sel;
		this.no_more = no_more;
		this.size_sel = size_sel;
		this.theme_sel = theme_sel;
		this.sort_sel = sort_sel;
		this.goods_list = goods_list;
	}

	@Override
	public String toString() {
		// Prints the list through ArrayList.toString, so each element's own toString appears
		// inside the brackets.
		return "MallBean [page_sel = " + page_sel + ", cate_sel = " + cate_sel
				+ ", no_more = " + no_more + ", size_sel = " + size_sel
				+ ", theme_sel = " + theme_sel + ", sort_sel = " + sort_sel
				+ ", goods_list = " + goods_list + "]";
	}
}
