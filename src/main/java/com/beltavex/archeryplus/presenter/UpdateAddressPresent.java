/*
 * Extends BasePresenter with updateAddress, which takes an int and a ShopAddress entity.
 */
package com.beltavex.archeryplus.presenter;

import com.beltavex.archeryplus.entity.shop.ShopAddress;

public interface UpdateAddressPresent extends BasePresenter {

    void updateAddress(int msgid, ShopAddress address);
}
