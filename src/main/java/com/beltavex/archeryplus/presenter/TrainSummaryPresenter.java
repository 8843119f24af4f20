/*
 * Adds two void overview calls to BasePresenter, and only the second takes a time string.
 */
package com.beltavex.archeryplus.presenter;

public interface TrainSummaryPresenter extends BasePresenter {

    void getPerfectOverview(int value,int type);

    void getProfessionalOverView(int sessionId,int teamId,String time);
}
