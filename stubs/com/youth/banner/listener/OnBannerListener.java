// Part of the youth Banner 1.4.x replacement (com.youth.banner; only the different 2.x API is served
// here).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** @param position index in the list given to setImages */
    void OnBannerClick(int position);
}
