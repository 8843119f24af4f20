/*
 * Holds a list of DanmuItem entries in one danmu field, with a plain getter and setter.
 */
package com.beltavex.archeryplus.entity.danmu;

import java.util.List;

/**
 * 描述：弹幕列表
 */
public class DanmuBean {

    private List<DanmuItem> danmu;

    public List<DanmuItem> getDanmu() {
        return danmu;
    }

    public void setDanmu(List<DanmuItem> danmu) {
        this.danmu = danmu;
    }
}
