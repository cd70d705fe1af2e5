package com.lorvitro.okyi.beanHomeData;

import java.io.Serializable;

/*
 * 点击动作<br/>
 */
public class Action implements Serializable {


    private static final long serialVersionUID = 1924381057L;


    /**
     * show_ht_list, show_album, show_renwu or show_sell.
     */
    private String action;
    private String alias;
    private String title;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Action() {
        super();
    }

    public Action(String action, String alias, String title) {
        super();
        this.action = action;
        this.alias = alias;
        this.title = title;
    }

    @Override
    public String toString() {
        return "Action [action = " + action + ", alias = " + alias + ", title = " + title + "]";
    }
}
