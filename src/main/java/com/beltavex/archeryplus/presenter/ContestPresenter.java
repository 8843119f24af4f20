/*
 * Presenter contract for paged contest lists, lists filtered by tag and ranking, and the user's
 * own contests.
 */
package com.beltavex.archeryplus.presenter;

public interface ContestPresenter extends BasePresenter {
    void getContestList(int num,int page);
    void getContestListByType(String tag,int ranking, int num);
    void getMyContest(int year,int page);
    void getMySaishi(int time,int key);
}
