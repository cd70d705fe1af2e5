/*
 * Holds three whole-number values for one item's price, discount, ori_price_cn and sell_price_cn,
 * stored and read back as given.
 */
package com.lorvitro.okyi.beanListData;

import java.io.Serializable;

/*
 * 价格详情<br/>
 */
public class Price_details implements Serializable {


    private static final long serialVersionUID = 1919201888L;


    /**
     * Kept as longs, so no fractional amount fits here; the class never computes discount from the
     * two prices or checks them against each other, so all three must be set separately.
     */
    private long discount;
    private long ori_price_cn;
    private long sell_price_cn;

    public long getDiscount() {
        return discount;
    }

    public void setDiscount(long discount) {
        this.discount = discount;
    }

    public long getOri_price_cn() {
        return ori_price_cn;
    }

    public void setOri_price_cn(long ori_price_cn) {
        this.ori_price_cn = ori_price_cn;
    }

    public long getSell_price_cn() {
        return sell_price_cn;
    }

    public void setSell_price_cn(long sell_price_cn) {
        this.sell_price_cn = sell_price_cn;
    }

    public Price_details() {
        super();
    }

    /**
     * Order is discount, ori_price_cn, sell_price_cn, all long, so a swapped pair still compiles.
     */
    public Price_details(long discount, long ori_price_cn, long sell_price_cn) {
        super();
        this.discount = discount;
        this.ori_price_cn = ori_price_cn;
        this.sell_price_cn = sell_price_cn;
    }

    @Override
    public String toString() {
        return "Price_details [discount = " + discount + ", ori_price_cn = " + ori_price_cn + ", sell_price_cn = " + sell_price_cn + "]";
    }
}
