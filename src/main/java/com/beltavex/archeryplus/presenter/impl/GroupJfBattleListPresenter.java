/*
 * Declares a single parameterless getData request for this presenter.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.presenter.BasePresenter;

public interface GroupJfBattleListPresenter extends BasePresenter {

    void getData();
}
