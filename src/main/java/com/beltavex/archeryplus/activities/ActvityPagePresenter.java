/*
 * Presenter contract with one call that starts loading the activity page.
 */
package com.beltavex.archeryplus.activities;

import com.beltavex.archeryplus.presenter.BasePresenter;

public interface ActvityPagePresenter extends BasePresenter {
    void getActivityPageInfo();

}
