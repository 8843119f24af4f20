/*
 * Presenter contract recording a click on battle, match, live or history videos, plain videos or
 * articals by id.
 */
package com.beltavex.archeryplus.presenter;

public interface ClickPresenter extends BasePresenter {

    void clickBattleVideo(String videoId);
    void clickMatchVideo(String videoId);
    void clickArtical(String articalId);
    void clickVideo(String videoId);
    void clickLiveHistory(String videoId);
    void clickLiveVideo(String videoId);
}
