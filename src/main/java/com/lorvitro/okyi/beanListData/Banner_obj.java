/*
 * Holds five text values for a list banner (title, content, web_url, image, web_title), filled
 * through setters or the five-argument constructor and returned exactly as stored.
 */
package com.lorvitro.okyi.beanListData;

import java.io.Serializable;

/*
 * 列表广告<br/>
 */
public class Banner_obj implements Serializable {


    private static final long serialVersionUID = 1943198851L;


    /**
     * All five fields are Strings that start as null; nothing here checks or formats them, so a
     * null or empty URL or image passes through unchanged.
     */
    private String title;
    private String content;
    private String web_url;
    private String image;
    private String web_title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWeb_title() {
        return web_title;
    }

    public void setWeb_title(String web_title) {
        this.web_title = web_title;
    }

    public Banner_obj() {
        super();
    }

    /**
     * Arguments follow declaration order and all five are String, so swapping two of them compiles
     * without error and silently mixes up the fields.
     */
    public Banner_obj(String title, String content, String web_url, String image, String web_title) {
        super();
        this.title = title;
        this.content = content;
        this.web_url = web_url;
        this.image = image;
        this.web_title = web_title;
    }

    @Override
    public String toString() {
        return "Banner_obj [title = " + title + ", content = " + content + ", web_url = " + web_url + ", image = " + image + ", web_title = " + web_title + "]";
    }
}
