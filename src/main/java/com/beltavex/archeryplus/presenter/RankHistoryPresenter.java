/*
 * Presenter contract with two calls, each taking a rank id string.
 */
package com.beltavex.archeryplus.presenter;

public interface RankHistoryPresenter extends BasePresenter {

    void getRankHistory(String rankId);

    void getRankShare(String rankId);
}
