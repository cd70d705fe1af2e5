/*
 * Describes one item in the brand list: name, brand, mall, cover, status codes with their display
 * texts, and nested Img_size and Price_details objects. It is filled by setters or by a
 * fourteen-argument constructor and read back through getters without any conversion. Nested
 * objects are held by reference, so a Price_details passed in and changed later also changes what
 * this item reports.
 */
package com.lorvitro.okyi.beanListData;

import java.io.Serializable;

/*
 * 列表项<br/>
 */
public class Spu_list implements Serializable {


    private static final long serialVersionUID = 1762528910L;


    /**
     * status_dis and onsale_status_dis are stored apart from the long codes status and
     * onsale_status; nothing here derives one from the other, so updating a code without its text
     * leaves them out of step.
     */
    private String status_dis;
    private long mall_id;
    private String onsale_status_dis;
    private String name;
    /**
     * A primitive boolean, so it reads false unless set; it is read through getEnable rather than
     * isEnable.
     */
    private boolean enable;
    private String mall_name;
    /**
     * Both nested objects start as null, and toString then prints "img_size = null" or
     * "price_details = null" instead of failing.
     */
    private Img_size img_size;
    private long status;
    private Price_details price_details;
    /**
     * sid and mall_id are longs defaulting to 0, so an unset value cannot be told apart from a
     * real 0.
     */
    private long sid;
    private String mall_logo;
    private String brand_name;
    private long onsale_status;
    private String cover;

    public String getStatus_dis() {
        return status_dis;
    }

    public void setStatus_dis(String status_dis) {
        this.status_dis = status_dis;
    }

    public long getMall_id() {
        return mall_id;
    }

    public void setMall_id(long mall_id) {
        this.mall_id = mall_id;
    }

    public String getOnsale_status_dis() {
        return onsale_status_dis;
    }

    public void setOnsale_status_dis(String onsale_status_dis) {
        this.onsale_status_dis = onsale_status_dis;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getMall_name() {
        return mall_name;
    }

    public void setMall_name(String mall_name) {
        this.mall_name = mall_name;
    }

    public Img_size getImg_size() {
        return img_size;
    }

    public void setImg_size(Img_size img_size) {
        this.img_size = img_size;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public Price_details getPrice_details() {
        return price_details;
    }

    public void setPrice_details(Price_details price_details) {
        this.price_details = price_details;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getMall_logo() {
        return mall_logo;
    }

    public void setMall_logo(String mall_logo) {
        this.mall_logo = mall_logo;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public long getOnsale_status() {
        return onsale_status;
    }

    public void setOnsale_status(long onsale_status) {
        this.onsale_status = onsale_status;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Spu_list() {
        super();
    }

    /**
     * Parameters follow field declaration order; neighbours of one type, such as sid, mall_logo
     * and brand_name around the long and String fields, or status and onsale_status among the
     * longs, can be swapped with no compile error, so match names when calling it.
     */
    public Spu_list(String status_dis, long mall_id, String onsale_status_dis, String name, boolean enable, String mall_name, Img_size img_size, long status, Price_details price_details, long sid, String mall_logo, String brand_name, long onsale_status, String cover) {
        super();
        this.status_dis = status_dis;
        this.mall_id = mall_id;
        this.onsale_status_dis = onsale_status_dis;
        this.name = name;
        this.enable = enable;
        this.mall_name = mall_name;
        this.img_size = img_size;
        this.status = status;
        this.price_details = price_details;
        this.sid = sid;
        this.mall_logo = mall_logo;
        this.brand_name = brand_name;
        this.onsale_status = onsale_status;
        this.cover = cover;
    }

    @Override
    public String toString() {
        return "Spu_list [status_dis = " + status_dis + ", mall_id = " + mall_id + ", onsale_status_dis = " + onsale_status_dis + ", name = " + name + ", enable = " + enable + ", mall_name = " + mall_name + ", img_size = " + img_size + ", status = " + status + ", price_details = " + price_details + ", sid = " + sid + ", mall_logo = " + mall_logo + ", brand_name = " + brand_name + ", onsale_status = " + onsale_status + ", cover = " + cover + "]";
    }
}
