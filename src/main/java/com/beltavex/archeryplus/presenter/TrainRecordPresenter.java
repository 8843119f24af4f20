/*
 * Declares four void calls over BasePresenter, including two getTrainRecord overloads that Java
 * tells apart by argument types.
 */
package com.beltavex.archeryplus.presenter;

public interface TrainRecordPresenter extends BasePresenter {

    void getTrainRecord(int msgid, int sessionId);

    void getTrainRecord(String num,int type,int value);

    void getTrainRecord2(String colnum,int set ,int ord,String key);

    void getTrainScore(int year,int month,int pure,int status);
}
