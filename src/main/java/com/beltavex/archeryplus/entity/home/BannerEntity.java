/*
 * Pairs a list of Banner items with a list of icon strings. Both lists start null and are returned
 * exactly as stored, with no copy.
 */
package com.beltavex.archeryplus.entity.home;

import java.util.List;

/**
 * The home banners and the icons under them.
 */
public class BannerEntity {

    private List<Banner> banners;
    private List<String> icons;

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<String> getIcons() {
        return icons;
    }

    public void setIcons(List<String> icons) {
        this.icons = icons;
    }
}
