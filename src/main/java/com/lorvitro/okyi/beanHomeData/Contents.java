package com.lorvitro.okyi.beanHomeData;

import java.io.Serializable;

/*
 * 首页内容项<br/>
 */
public class Contents implements Serializable {


    private static final long serialVersionUID = 604917233L;


    private Action action;
    private String image;
    private String title;
    private String sub_title;

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public Contents() {
        super();
    }

    public Contents(Action action, String image, String title, String sub_title) {
        super();
        this.action = action;
        this.image = image;
        this.title = title;
        this.sub_title = sub_title;
    }

    @Override
    public String toString() {
        return "Contents [action = " + action + ", image = " + image + ", title = " + title
                + ", sub_title = " + sub_title + "]";
    }
}
