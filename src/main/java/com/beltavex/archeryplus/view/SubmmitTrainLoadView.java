/*
 * Train submission outcomes: the TrainRecord, an int error code, a message string, or
 * showLoginDialog, which takes nothing.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train.TrainRecord;

public interface SubmmitTrainLoadView extends BaseLoadView {
    void submmitTrainSuccess(TrainRecord trainRecord);
    void submmitTrainError(int errorCode);
    void showTips(String msg);
    void showLoginDialog();
}
