/*
 * Paged train history: success receives the page number with its TrainHistoryEntity, and error
 * receives an int.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.data.train.TrainHistoryEntity;

public interface TrainHistoryLoadView extends BaseErrorPageView {
    void getTrainHistorySuccess(int page,TrainHistoryEntity trainHistoryEntity);
    void getTrainHistoryError(int exception);
}
