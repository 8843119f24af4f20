/*
 * Holds the hot posts together with the topic banners shown above them. Both lists are set and
 * read through accessors.
 */
package com.beltavex.archeryplus.entity.topic;

import java.util.List;

/**
 * Hot posts and the topic banners above them.
 */
public class PostHotEntity {

    private List<Post> list;
    private List<Topic> banners;

    public List<Post> getList() {
        return list;
    }

    public void setList(List<Post> list) {
        this.list = list;
    }

    public List<Topic> getBanners() {
        return banners;
    }

    public void setBanners(List<Topic> banners) {
        this.banners = banners;
    }
}
