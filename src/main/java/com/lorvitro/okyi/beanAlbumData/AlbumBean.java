/*
 * Holds one page of album data as plain fields with getters and setters and no logic: page and
 * no_more numbers, selected size, category, sort and alias strings, a Share_obj, a Banner_obj and
 * a list of Goods_list entries. It is Serializable, so serializing an instance also serializes the
 * nested objects and the list, and each of those must itself be serializable or writing fails.
 */
package com.lorvitro.okyi.beanAlbumData;

import java.io.Serializable;
import java.util.List;

public class AlbumBean implements Serializable {
	/**
	 * Fixed serialization version id; leaving it unchanged when only fields are added lets older
	 * serialized instances still load, with the new fields left at their defaults.
	 */
	private static final long serialVersionUID = 1016225852L;
	private long page_sel;
	private Share_obj share_obj;
	private String size_sel;
	private String cate_sel;
	private String sort_sel;
	/**
	 * Holds whatever List the setter or constructor passes in, null included; no copy is made, so
	 * later changes the caller makes to that list show up through getGoods_list.
	 */
	private List<Goods_list> goods_list;
	private Banner_obj banner_obj;
	private String alias_sel;
	/**
	 * Stored as a long, not a boolean; after the no-argument constructor it reads 0 until set.
	 */
	private long no_more;

	public long getPage_sel() {
		return this.page_sel;
	}

	public void setPage_sel(long page_sel) {
		this.page_sel = page_sel;
	}

	public Share_obj getShare_obj() {
		return this.share_obj;
	}

	public void setShare_obj(Share_obj share_obj) {
		this.share_obj = share_obj;
	}

	public String getSize_sel() {
		return this.size_sel;
	}

	public void setSize_sel(String size_sel) {
		this.size_sel = size_sel;
	}

	public String getCate_sel() {
		return this.cate_sel;
	}

	public void setCate_sel(String cate_sel) {
		this.cate_sel = cate_sel;
	}

	public String getSort_sel() {
		return this.sort_sel;
	}

	public void setSort_sel(String sort_sel) {
		this.sort_sel = sort_sel;
	}

	public List<Goods_list> getGoods_list() {
		return this.goods_list;
	}

	public void setGoods_list(List<Goods_list> goods_list) {
		this.goods_list = goods_list;
	}

	public Banner_obj getBanner_obj() {
		return this.banner_obj;
	}

	public void setBanner_obj(Banner_obj banner_obj) {
		this.banner_obj = banner_obj;
	}

	public String getAlias_sel() {
		return this.alias_sel;
	}

	public void setAlias_sel(String alias_sel) {
		this.alias_sel = alias_sel;
	}

	public long getNo_more() {
		return this.no_more;
	}

	public void setNo_more(long no_more) {
		this.no_more = no_more;
	}

	public AlbumBean() {
	}

	/**
	 * Assigns each argument to the field of the same name; several neighbouring parameters are
	 * Strings, so passing them in the wrong order still compiles and silently swaps values.
	 */
	public AlbumBean(long page_sel, Share_obj share_obj, String size_sel,
			String cate_sel, String sort_sel, List<Goods_list> goods_list,
			Banner_obj banner_obj, String alias_sel, long no_more) {
		this.page_sel = page_sel;
		this.share_obj = share_obj;
		this.size_sel = size_sel;
		this.cate_sel = cate_sel;
		this.sort_sel = sort_sel;
		this.goods_list = goods_list;
		this.banner_obj = banner_obj;
		this.alias_sel = alias_sel;
		this.no_more = no_more;
	}

	/**
	 * Nested objects print through their own toString and the list through List.toString; null
	 * fields print as "null".
	 */
	public String toString() {
		return "ExampleBean [page_sel = " + page_sel + ", share_obj = "
				+ share_obj + ", size_sel = " + size_sel + ", cate_sel = "
				+ cate_sel + ", sort_sel = " + sort_sel + ", goods_list = "
				+ goods_list + ", banner_obj = " + banner_obj
				+ ", alias_sel = " + alias_sel + ", no_more = " + no_more + "]";
	}
}
