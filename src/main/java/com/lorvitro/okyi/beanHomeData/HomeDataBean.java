/*
 * Holds the home page data as one list of Home_datas entries, filled by the setter or the
 * one-argument constructor and read back through the getter.
 */
package com.lorvitro.okyi.beanHomeData;

import java.io.Serializable;
import java.util.List;

/*
 * 首页数据<br/>
 */
public class HomeDataBean implements Serializable {



    private static final long serialVersionUID = 1257527592L;


    /**
     * Null until set; the getter returns this same list object rather than a copy, so a caller's
     * changes to it show up here.
     */
    private List<Home_datas> home_datas;

    public List<Home_datas> getHome_datas() {
        return home_datas;
    }

    public void setHome_datas(List<Home_datas> home_datas) {
        this.home_datas = home_datas;
    }

    public HomeDataBean() {
        super();
    }

    public HomeDataBean(List<Home_datas> home_datas) {
        super();
        this.home_datas = home_datas;
    }

    @Override
    public String toString() {
        return "HomeDataBean [home_datas = " + home_datas + "]";
    }
}
