/*
 * Train data fetch outcomes: TrainData on success, or an int on error, besides BaseTipsView's
 * methods.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.data.train.TrainData;

public interface TrainDataLoadView extends BaseTipsView {
    void getTrainDataSuccess(TrainData trainData);
    void getTrainDataError(int id);
}
