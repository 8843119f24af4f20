/*
 * Presenter contract that requests the user's list of saved addresses.
 */
package com.beltavex.archeryplus.presenter;

public interface AddressListPresent extends BasePresenter {
    void getAddressList();
}
