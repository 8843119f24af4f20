/*
 * Declares the one request a group battle list presenter serves, keyed by an id string.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.presenter.BasePresenter;

public interface GroupBattleListPresenter extends BasePresenter {

    void getFriend(String userId);
}
