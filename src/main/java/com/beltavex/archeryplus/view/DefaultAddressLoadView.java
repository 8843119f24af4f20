/*
 * Callbacks for setting a default address: success gives the id and a ShopAddress, and failure
 * gives a code and a message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.shop.ShopAddress;

public interface DefaultAddressLoadView extends BaseTipsView {
    void setDefaultAddressSuccess(int id, ShopAddress address);

    void setDefaultAddressError(int code, String msg);
}
