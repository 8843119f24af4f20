/*
 * Training-record callbacks: a TrainRecordBean or an error code, a separate showNoLogin callback,
 * plus the ErrorPageView contract.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train.TrainRecordBean;

public interface TrainRecordView extends ErrorPageView{

    void getTrainRecordSuccess(TrainRecordBean train);
    void getTrainRecordError(int code);
    void showNoLogin();
}
