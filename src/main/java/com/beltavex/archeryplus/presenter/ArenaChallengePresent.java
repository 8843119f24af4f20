/*
 * Presenter contract fetching a page of arena challenges with a page size.
 */
package com.beltavex.archeryplus.presenter;

public interface ArenaChallengePresent extends BasePresenter {
    void getArenaChallenge(int page,int pageSize);
}
