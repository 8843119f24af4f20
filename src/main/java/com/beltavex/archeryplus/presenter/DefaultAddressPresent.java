/*
 * Contract with one call taking an int type and a ShopAddress; unlike its neighbours it does not
 * extend BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

import com.beltavex.archeryplus.entity.shop.ShopAddress;

public interface DefaultAddressPresent {

    void setDefaultAddress(int type,ShopAddress shopAddress);
}
