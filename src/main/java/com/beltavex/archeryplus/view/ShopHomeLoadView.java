/*
 * Shop home outcomes: the ShopHomeEntity on success; on error, an int together with a page int.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.shop.ShopHomeEntity;

public interface ShopHomeLoadView extends BaseErrorPageView {
    void getHomeSuccess(ShopHomeEntity shopHomeEntity);
    void getHomeError(int exception,int page);
}
