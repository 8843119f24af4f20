/*
 * Callbacks for a gym search; showTips overrides a method that ErrorPageView or one of its
 * supertypes must declare.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.gym.SearchGymEntity;

public interface SearchGymView extends ErrorPageView {
    void searchGymSuccess(SearchGymEntity searchGymEntity);
    @Override
    void showTips(String msg);
}
