/*
 * Represents one home page entry as a list of Contents items plus a long type, set by the
 * two-argument constructor or by setters and read back unchanged.
 */
package com.lorvitro.okyi.beanHomeData;

import java.io.Serializable;
import java.util.List;

/*
 * 首页列表项<br/>
 */
public class Home_datas implements Serializable {


    private static final long serialVersionUID = 1670146610L;


    private List<Contents> contents;
    /**
     * Reads 0 when the object comes from the no-arg constructor and setType is never called.
     */
    private long type;

    public List<Contents> getContents() {
        return contents;
    }

    public void setContents(List<Contents> contents) {
        this.contents = contents;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public Home_datas() {
        super();
    }

    public Home_datas(List<Contents> contents, long type) {
        super();
        this.contents = contents;
        this.type = type;
    }

    @Override
    public String toString() {
        return "Home_datas [contents = " + contents + ", type = " + type + "]";
    }
}
