/*
 * Declares three void record queries over BasePresenter: one takes two ints, and the other two
 * take year and month ints plus extra filters.
 */
package com.beltavex.archeryplus.presenter;

public interface TrainPresenter extends BasePresenter {

    void getTrainRecord(int msgid, int sessionId);

    void getTrainRecordByDay(int year, int month, int sesonId, int type, int day);

    void getTrainRecordByMonth(int year, int day, int up, int down);
}
