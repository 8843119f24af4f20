/*
 * Address update outcomes: success carries an int type and the ShopAddress, and error carries an
 * int and a message string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.shop.ShopAddress;

public interface UpdateAddressLoadView extends BaseTipsView {
    void updateAddressSuccess(int type, ShopAddress shopAddress);
    void updateAddressError(int exception, String errorMsg);
}
