/*
 * Holds the full record of one shop item as a flat set of fifty-five fields: ids, prices, status
 * codes with display texts, size and material texts, picture references, an HTML detail and dates.
 * It is filled either by setters one at a time or by a single fifty-five-argument constructor
 * whose parameters follow field declaration order, and each getter returns the stored value
 * without conversion. Nothing here ties fields together, so codes and their texts, the pics string
 * and the picture list, or the HTML flag and HTML body must be kept consistent by whoever fills
 * the object.
 */
package com.lorvitro.okyi.beanMallData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * <br/>
 * @description 商铺详情
 */
public class Goods_list implements Serializable {



    /**
     * Java serialization compares this value with the one written in a serialized stream; changing
     * it makes previously serialized Goods_list data fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 368632586L;


    /**
     * brand_id, cate_id and pcate_id are long ids defaulting to 0, kept apart from the String
     * brand, which the class never derives from brand_id.
     */
    private long brand_id;
    /**
     * The size group (size, size_chest, shoe_size, size_shoulder, size_pantslen, size_waist,
     * c_size, s_size, shoe_heel, bag_straps) is all free text with no format checks, so a null or
     * empty string is stored as given.
     */
    private String size;
    private String size_chest;
    private boolean show_process;
    /**
     * date_created and date_updated are raw Strings; nothing parses them here, so any text is
     * accepted and ordering them by time needs a parse step first.
     */
    private String date_created;
    /**
     * onsale_status pairs with onsale_status_dis, return_status with return_status_dis, condition
     * with condition_dis and type with type_dis; each code is a long and each text a String, and
     * setting one never updates its partner.
     */
    private long onsale_status;
    /**
     * sell_price, original_price, about_price and ref_price are longs, so they hold whole numbers
     * only; the class computes none of them from the others or from discount.
     */
    private long sell_price;
    /**
     * has_detail_html is a separate flag from detail_html: setting the HTML does not raise the
     * flag, and the flag can be true while detail_html is still null.
     */
    private boolean has_detail_html;
    private String shoe_size;
    private long multi;
    private String date_updated;
    /**
     * id defaults to 0 after the no-arg constructor, so an unset record reads as id 0.
     */
    private long id;
    private long cheap;
    private boolean sale_paid;
    /**
     * material, elastic_info, thickness_info and purity_desc are free-text Strings stored without
     * checks.
     */
    private String material;
    private long about_price;
    private long return_status;
    private long cate_id;
    private String return_status_dis;
    private String elastic_info;
    private String bag_straps;
    private String shoe_heel;
    private long condition;
    /**
     * order_no and goods_no are held as Strings, unlike the long id, so leading zeros or letters
     * in them survive unchanged.
     */
    private String order_no;
    private String purity_desc;
    /**
     * pics is a single String held apart from the goods_pics list; the class never splits pics
     * into goods_pics or joins the list back, so the two can disagree.
     */
    private String pics;
    private String thickness_info;
    /**
     * Declared as ArrayList rather than List: the setter and constructor accept only an ArrayList,
     * while the getter hands the same object out typed as List, so a caller that modifies it
     * changes this record's pictures.
     */
    private ArrayList<String> goods_pics;
    private String c_size;
    private String type_dis;
    private String s_size;
    private String goods_name;
    private String onsale_status_dis;
    private long status;
    private String goods_no;
    /**
     * share_gain, sale_gain, cheap and charity are longs defaulting to 0, so like the prices they
     * carry no fractional part.
     */
    private long share_gain;
    private String description;
    private String cover;
    /**
     * center_crop, show_process and sale_paid are primitive booleans defaulting to false, read
     * through getX methods rather than isX.
     */
    private boolean center_crop;
    private String t_class;
    /**
     * discount is the one double field, so it can carry a fraction such as 0.85 even though each
     * price field is a long; an unset discount reads 0.0.
     */
    private double discount;
    /**
     * onsale_days is a long count with no lower bound enforced, so a negative value is stored as
     * given.
     */
    private long onsale_days;
    private long original_price;
    private String size_shoulder;
    private String condition_dis;
    private long pcate_id;
    private String size_pantslen;
    private String brand;
    /**
     * detail_html may hold a whole HTML body, and toString prints it in full alongside every other
     * field.
     */
    private String detail_html;
    private String season;
    private long sale_gain;
    private long charity;
    private long type;
    private String size_waist;
    private long ref_price;

    public long getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(long brand_id) {
        this.brand_id = brand_id;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize_chest() {
        return size_chest;
    }

    public void setSize_chest(String size_chest) {
        this.size_chest = size_chest;
    }

    public boolean getShow_process() {
        return show_process;
    }

    public void setShow_process(boolean show_process) {
        this.show_process = show_process;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public long getOnsale_status() {
        return onsale_status;
    }

    public void setOnsale_status(long onsale_status) {
        this.onsale_status = onsale_status;
    }

    public long getSell_price() {
        return sell_price;
    }

    public void setSell_price(long sell_price) {
        this.sell_price = sell_price;
    }

    public boolean getHas_detail_html() {
        return has_detail_html;
    }

    public void setHas_detail_html(boolean has_detail_html) {
        this.has_detail_html = has_detail_html;
    }

    public String getShoe_size() {
        return shoe_size;
    }

    public void setShoe_size(String shoe_size) {
        this.shoe_size = shoe_size;
    }

    public long getMulti() {
        return multi;
    }

    public void setMulti(long multi) {
        this.multi = multi;
    }

    public String getDate_updated() {
        return date_updated;
    }

    public void setDate_updated(String date_updated) {
        this.date_updated = date_updated;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCheap() {
        return cheap;
    }

    public void setCheap(long cheap) {
        this.cheap = cheap;
    }

    public boolean getSale_paid() {
        return sale_paid;
    }

    public void setSale_paid(boolean sale_paid) {
        this.sale_paid = sale_paid;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public long getAbout_price() {
        return about_price;
    }

    public void setAbout_price(long about_price) {
        this.about_price = about_price;
    }

    public long getReturn_status() {
        return return_status;
    }

    public void setReturn_status(long return_status) {
        this.return_status = return_status;
    }

    public long getCate_id() {
        return cate_id;
    }

    public void setCate_id(long cate_id) {
        this.cate_id = cate_id;
    }

    public String getReturn_status_dis() {
        return return_status_dis;
    }

    public void setReturn_status_dis(String return_status_dis) {
        this.return_status_dis = return_status_dis;
    }

    public String getElastic_info() {
        return elastic_info;
    }

    public void setElastic_info(String elastic_info) {
        this.elastic_info = elastic_info;
    }

    public String getBag_straps() {
        return bag_straps;
    }

    public void setBag_straps(String bag_straps) {
        this.bag_straps = bag_straps;
    }

    public String getShoe_heel() {
        return shoe_heel;
    }

    public void setShoe_heel(String shoe_heel) {
        this.shoe_heel = shoe_heel;
    }

    public long getCondition() {
        return condition;
    }

    public void setCondition(long condition) {
        this.condition = condition;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPurity_desc() {
        return purity_desc;
    }

    public void setPurity_desc(String purity_desc) {
        this.purity_desc = purity_desc;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getThickness_info() {
        return thickness_info;
    }

    public void setThickness_info(String thickness_info) {
        this.thickness_info = thickness_info;
    }

    /**
     * Returns the stored list object typed as List; a caller can still add to or remove from it,
     * because it is the same ArrayList.
     */
    public List<String> getGoods_pics() {
        return goods_pics;
    }

    /**
     * Stores the caller's ArrayList itself, not a copy; passing null clears the pictures and
     * getGoods_pics then returns null.
     */
    public void setGoods_pics(ArrayList<String> goods_pics) {
        this.goods_pics = goods_pics;
    }

    public String getC_size() {
        return c_size;
    }

    public void setC_size(String c_size) {
        this.c_size = c_size;
    }

    public String getType_dis() {
        return type_dis;
    }

    public void setType_dis(String type_dis) {
        this.type_dis = type_dis;
    }

    public String getS_size() {
        return s_size;
    }

    public void setS_size(String s_size) {
        this.s_size = s_size;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOnsale_status_dis() {
        return onsale_status_dis;
    }

    public void setOnsale_status_dis(String onsale_status_dis) {
        this.onsale_status_dis = onsale_status_dis;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public String getGoods_no() {
        return goods_no;
    }

    public void setGoods_no(String goods_no) {
        this.goods_no = goods_no;
    }

    public long getShare_gain() {
        return share_gain;
    }

    public void setShare_gain(long share_gain) {
        this.share_gain = share_gain;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean getCenter_crop() {
        return center_crop;
    }

    public void setCenter_crop(boolean center_crop) {
        this.center_crop = center_crop;
    }

    public String getT_class() {
        return t_class;
    }

    public void setT_class(String t_class) {
        this.t_class = t_class;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public long getOnsale_days() {
        return onsale_days;
    }

    public void setOnsale_days(long onsale_days) {
        this.onsale_days = onsale_days;
    }

    public long getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(long original_price) {
        this.original_price = original_price;
    }

    public String getSize_shoulder() {
        return size_shoulder;
    }

    public void setSize_shoulder(String size_shoulder) {
        this.size_shoulder = size_shoulder;
    }

    public String getCondition_dis() {
        return condition_dis;
    }

    public void setCondition_dis(String condition_dis) {
        this.condition_dis = condition_dis;
    }

    public long getPcate_id() {
        return pcate_id;
    }

    public void setPcate_id(long pcate_id) {
        this.pcate_id = pcate_id;
    }

    public String getSize_pantslen() {
        return size_pantslen;
    }

    public void setSize_pantslen(String size_pantslen) {
        this.size_pantslen = size_pantslen;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDetail_html() {
        return detail_html;
    }

    public void setDetail_html(String detail_html) {
        this.detail_html = detail_html;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public long getSale_gain() {
        return sale_gain;
    }

    public void setSale_gain(long sale_gain) {
        this.sale_gain = sale_gain;
    }

    public long getCharity() {
        return charity;
    }

    public void setCharity(long charity) {
        this.charity = charity;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public String getSize_waist() {
        return size_waist;
    }

    public void setSize_waist(String size_waist) {
        this.size_waist = size_waist;
    }

    public long getRef_price() {
        return ref_price;
    }

    public void setRef_price(long ref_price) {
        this.ref_price = ref_price;
    }

    /**
     * Leaves every String and the list null, every long 0, the double 0.0 and every boolean false,
     * so getters on a fresh object do not throw but return these defaults.
     */
    public Goods_list() {
        super();
    }

    /**
     * Parameters are assigned in field declaration order; runs of same-typed neighbours, such as
     * sale_gain, charity and type (all long) or size_shoulder and condition_dis (both String), let
     * a swapped pair compile silently, so match names when calling it.
     */
    public Goods_list(long brand_id, String size, String size_chest, boolean show_process, String date_created, long onsale_status, long sell_price, boolean has_detail_html, String shoe_size, long multi, String date_updated, long id, long cheap, boolean sale_paid, String material, long about_price, long return_status, long cate_id, String return_status_dis, String elastic_info, String bag_straps, String shoe_heel, long condition, String order_no, String purity_desc, String pics, String thickness_info, ArrayList<String> goods_pics, String c_size, String type_dis, String s_size, String goods_name, String onsale_status_dis, long status, String goods_no, long share_gain, String description, String cover, boolean center_crop, String t_class, double discount, long onsale_days, long original_price, String size_shoulder, String condition_dis, long pcate_id, String size_pantslen, String brand, String detail_html, String season, long sale_gain, long charity, long type, String size_waist, long ref_price) {
        super();
        this.brand_id = brand_id;
        this.size = size;
        this.size_chest = size_chest;
        this.show_process = show_process;
        this.date_created = date_created;
        this.onsale_status = onsale_status;
        this.sell_price = sell_price;
        this.has_detail_html = has_detail_html;
        this.shoe_size = shoe_size;
        this.multi = multi;
        this.date_updated = date_updated;
        this.id = id;
        this.cheap = cheap;
        this.sale_paid = sale_paid;
        this.material = material;
        this.about_price = about_price;
        this.return_status = return_status;
        this.cate_id = cate_id;
        this.return_status_dis = return_status_dis;
        this.elastic_info = elastic_info;
        this.bag_straps = bag_straps;
        this.shoe_heel = shoe_heel;
        this.condition = condition;
        this.order_no = order_no;
        this.purity_desc = purity_desc;
        this.pics = pics;
        this.thickness_info = thickness_info;
        // Like the setter, this keeps the passed ArrayList itself, so later changes made through
        // the caller's reference show through here.
        this.goods_pics = goods_pics;
        this.c_size = c_size;
        this.type_dis = type_dis;
        this.s_size = s_size;
        this.goods_name = goods_name;
        this.onsale_status_dis = onsale_status_dis;
        this.status = status;
        this.goods_no = goods_no;
        this.share_gain = share_gain;
        this.description = description;
        this.cover = cover;
        this.center_crop = center_crop;
        this.t_class = t_class;
        this.discount = discount;
        this.onsale_days = onsale_days;
        this.original_price = original_price;
        this.size_shoulder = size_shoulder;
        this.condition_dis = condition_dis;
        this.pcate_id = pcate_id;
        this.size_pantslen = size_pantslen;
        this.brand = brand;
        this.detail_html = detail_html;
        this.season = season;
        this.sale_gain = sale_gain;
        this.charity = charity;
        this.type = type;
        this.size_waist = size_waist;
        this.ref_price = ref_price;
    }

    @Override
    public String toString() {
        // Joins all fifty-five fields into one line; null references print as "null" and
        // goods_pics uses the list's own toString, so a list of "a.jpg" and "b.jpg" gives
        // "goods_pics = [a.jpg, b.jpg]".
        return "Goods_list [brand_id = " + brand_id + ", size = " + size + ", size_chest = " + size_chest + ", show_process = " + show_process + ", date_created = " + date_created + ", onsale_status = " + onsale_status + ", sell_price = " + sell_price + ", has_detail_html = " + has_detail_html + ", shoe_size = " + shoe_size + ", multi = " + multi + ", date_updated = " + date_updated + ", id = " + id + ", cheap = " + cheap + ", sale_paid = " + sale_paid + ", material = " + material + ", about_price = " + about_price + ", return_status = " + return_status + ", cate_id = " + cate_id + ", return_status_dis = " + return_status_dis + ", elastic_info = " + elastic_info + ", bag_straps = " + bag_straps + ", shoe_heel = " + shoe_heel + ", condition = " + condition + ", order_no = " + order_no + ", purity_desc = " + purity_desc + ", pics = " + pics + ", thickness_info = " + thickness_info + ", goods_pics = " + goods_pics + ", c_size = " + c_size + ", type_dis = " + type_dis + ", s_size = " + s_size + ", goods_name = " + goods_name + ", onsale_status_dis = " + onsale_status_dis + ", status = " + status + ", goods_no = " + goods_no + ", share_gain = " + share_gain + ", description = " + description + ", cover = " + cover + ", center_crop = " + center_crop + ", t_class = " + t_class + ", discount = " + discount + ", onsale_days = " + onsale_days + ", original_price = " + original_price + ", size_shoulder = " + size_shoulder + ", condition_dis = " + condition_dis + ", pcate_id = " + pcate_id + ", size_pantslen = " + size_pantslen + ", brand = " + brand + ", detail_html = " + detail_html + ", season = " + season + ", sale_gain = " + sale_gain + ", charity = " + charity + ", type = " + type + ", size_waist = " + size_waist + ", ref_price = " + ref_price + "]";
    }
}
