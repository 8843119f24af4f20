/*
 * Train record fetch outcomes: a TrainRecordBean on success, or an int on error.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train.TrainRecordBean;

public interface TrainLoadView extends BaseTipsView {
    void getTrainSuccess(TrainRecordBean trainRecordBean);
    void getTrainError(int id);

}
