/*
 * Keeps two long values, h and w, for an image size, with no checks on sign or range.
 */
package com.lorvitro.okyi.beanListData;

import java.io.Serializable;

/*
 * 图片的大小<br/>
 */
public class Img_size implements Serializable {


    private static final long serialVersionUID = 815766522L;


    private long h;
    private long w;

    public long getH() {
        return h;
    }

    public void setH(long h) {
        this.h = h;
    }

    public long getW() {
        return w;
    }

    public void setW(long w) {
        this.w = w;
    }

    public Img_size() {
        super();
    }

    public Img_size(long h, long w) {
        super();
        this.h = h;
        this.w = w;
    }

    @Override
    public String toString() {
        // For example, new Img_size(3, 4) prints as "Img_size [h = 3, w = 4]", because the
        // constructor takes h before w.
        return "Img_size [h = " + h + ", w = " + w + "]";
    }
}
