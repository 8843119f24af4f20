/*
 * Adds getTrainDetailSuccess, which takes a TrainRecord, to BaseTipsView's methods.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train.TrainRecord;

public interface TrainShareLoadView extends BaseTipsView {
    void getTrainDetailSuccess(TrainRecord trainRecord);

}
