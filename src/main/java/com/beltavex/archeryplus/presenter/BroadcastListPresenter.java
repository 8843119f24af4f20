/*
 * Presenter contract fetching the broadcast list after a given lastId.
 */
package com.beltavex.archeryplus.presenter;

public interface BroadcastListPresenter extends BasePresenter {
    void getBroadcastList(String lastId);
}
