/*
 * Adds updateAddress, which takes four string identifiers, to the BasePresenter contract.
 */
package com.beltavex.archeryplus.presenter;

public interface ReceiveAddressPresent extends BasePresenter {


    void updateAddress(String goodsId, String number, String traid, String addrId);

}
