/*
 * Wraps a list of Banner items in the news field; getaNews and setaNews read and write that field
 * directly.
 */
package com.beltavex.archeryplus.entity.home;

import java.util.List;

public class BannerBean {

    private List<Banner> news;

    public List<Banner> getaNews() {
        return news;
    }

    public void setaNews(List<Banner> news) {
        this.news = news;
    }

}
