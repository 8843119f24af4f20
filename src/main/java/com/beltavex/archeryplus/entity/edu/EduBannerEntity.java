/*
 * Holds a list of EduBanner items, returned as stored and null until set.
 */
package com.beltavex.archeryplus.entity.edu;

import java.util.List;

public class EduBannerEntity {

    private List<EduBanner> banners;

    public List<EduBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<EduBanner> banners) {
        this.banners = banners;
    }
}
