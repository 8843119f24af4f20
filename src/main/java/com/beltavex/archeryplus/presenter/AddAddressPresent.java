/*
 * Presenter contract that submits a new ShopAddress for the user.
 */
package com.beltavex.archeryplus.presenter;

import com.beltavex.archeryplus.entity.shop.ShopAddress;

public interface AddAddressPresent extends BasePresenter {
    void addAddress(ShopAddress address);
}
