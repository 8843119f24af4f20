/*
 * Callbacks for adding an address: success hands back a ShopAddress, and failure gives a code and
 * a message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.shop.ShopAddress;

public interface AddAddressView extends BaseTipsView {
    void addAddressSuccess(ShopAddress shopAddress);

    void addAddressError(int code, String msg);
}
