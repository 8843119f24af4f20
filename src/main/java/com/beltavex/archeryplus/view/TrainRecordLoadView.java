/*
 * Train record fetch outcomes: a TrainRecordBean on success, or an int on error. It extends
 * ErrorPageView.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train.TrainRecordBean;

public interface TrainRecordLoadView extends ErrorPageView {
    void getTrainRecordSuccess(TrainRecordBean trainRecordBean);
    void getTrainRecordError(int id);

}
