/*
 * Declares two void medal fetches and, unlike the other interfaces here, does not extend
 * BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface UserMedalPresenter {

    void getMineMedals();

    void getOtherMedals(String userId);
}
