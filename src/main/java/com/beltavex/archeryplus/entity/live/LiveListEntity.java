/*
 * Wraps the xianchang list of XianChang entries; getXianchang returns the stored list, null until
 * set.
 */
package com.beltavex.archeryplus.entity.live;

import java.util.List;

public class LiveListEntity {
    private List<XianChang> xianchang;

    public List<XianChang> getXianchang() {
        return xianchang;
    }

    public void setXianchang(List<XianChang> xianchang) {
        this.xianchang = xianchang;
    }
}
