/*
 * Adds two void record calls to BasePresenter that take the same pair of int parameters.
 */
package com.beltavex.archeryplus.presenter;

public interface ScoreRecordPresent extends BasePresenter {

    void getScoreComeRecord(int msgid,int sessionId);

    void getScoreCostRecord(int msgid,int sessionId);
}
