/*
 * Presenter contract with one call taking an int type and an address id string.
 */
package com.beltavex.archeryplus.presenter;

public interface DeleteAddressPresent extends BasePresenter {

    void deleteAddress(int type,String addressId);
}
