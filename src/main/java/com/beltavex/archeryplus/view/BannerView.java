/*
 * Callbacks for two loads, a BannerEntity and a HomeShowEntity; only getBannerError is declared as
 * an integer-coded error hook, and any other message goes through showTips.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.HomeShowEntity;
import com.beltavex.archeryplus.entity.home.BannerEntity;

public interface BannerView extends BaseLoadView {
    void getBannerSuccess(BannerEntity entity);

    void getHomeSuccess(HomeShowEntity entity);

    void getBannerError(int code);

    void showTips(String msg);
}
