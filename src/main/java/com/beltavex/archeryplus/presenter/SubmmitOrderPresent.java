/*
 * Adds submmitOrder, which takes three strings and an int, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface SubmmitOrderPresent extends BasePresenter {

    void submmitOrder(String pageId,String shareId,String mulite,int msgid);
}
