/*
 * Presenter contract that fetches the user's bounty history as a single list.
 */
package com.beltavex.archeryplus.presenter;

public interface BountyHistoryPresent extends BasePresenter {
    void getBountyHistory();
}
