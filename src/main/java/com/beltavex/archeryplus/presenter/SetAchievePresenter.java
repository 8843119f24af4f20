/*
 * Adds setAchievement, which takes two strings and an int medalId, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface SetAchievePresenter extends BasePresenter {
    void setAchievement(String value, String photo,int medalId);
}
