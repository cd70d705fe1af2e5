/*
 * Carries one page of brand list data: two long counters, an optional banner and the list of
 * Spu_list items. The nested Banner_obj and Spu_list types are Serializable too, so the whole
 * object can go through Java serialization as long as the list implementation placed in spu_list
 * is serializable.
 */
package com.lorvitro.okyi.beanListData;

import java.io.Serializable;
import java.util.List;

/*
 * <br/>
 * @description 品牌列表 列表数据实体
 */
public class ListBean implements Serializable {


    private static final long serialVersionUID = 1762528910L;


    /**
     * no_more and page_sel are plain longs that default to 0; the class gives them no meaning or
     * range, so callers decide how they are read.
     */
    private long no_more;
    private long page_sel;
    private Banner_obj banner_obj;
    private List<Spu_list> spu_list;

    public long getNo_more() {
        return no_more;
    }

    public void setNo_more(long no_more) {
        this.no_more = no_more;
    }

    public long getPage_sel() {
        return page_sel;
    }

    public void setPage_sel(long page_sel) {
        this.page_sel = page_sel;
    }

    public Banner_obj getBanner_obj() {
        return banner_obj;
    }

    public void setBanner_obj(Banner_obj banner_obj) {
        this.banner_obj = banner_obj;
    }

    public List<Spu_list> getSpu_list() {
        return spu_list;
    }

    public void setSpu_list(List<Spu_list> spu_list) {
        this.spu_list = spu_list;
    }

    public ListBean() {
        super();
    }

    public ListBean(long no_more, long page_sel, Banner_obj banner_obj, List<Spu_list> spu_list) {
        super();
        this.no_more = no_more;
        this.page_sel = page_sel;
        this.banner_obj = banner_obj;
        this.spu_list = spu_list;
    }

    @Override
    public String toString() {
        return "ExampleBean [no_more = " + no_more + ", page_sel = " + page_sel + ", banner_obj = " + banner_obj + ", spu_list = " + spu_list + "]";
    }
}
