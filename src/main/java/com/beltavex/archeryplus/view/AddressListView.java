/*
 * Callbacks for loading an address list, alongside the server-error, network-error and page-reset
 * hooks from BaseErrorPageView.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.shop.AddressEntity;

public interface AddressListView extends BaseErrorPageView {
    void getAddressListSuccess(AddressEntity addressEntity);

    void getAddressListError(int code, String msg);
}
