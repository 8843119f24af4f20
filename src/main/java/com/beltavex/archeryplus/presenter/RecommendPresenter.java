/*
 * Adds two void calls to BasePresenter: a no-argument getRecommend and getInfoDetail, which takes
 * an id string.
 */
package com.beltavex.archeryplus.presenter;

public interface RecommendPresenter extends BasePresenter {

    void getRecommend();

    void getInfoDetail(String infoId);
}
