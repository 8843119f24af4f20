/*
 * Paged train ranking: success receives the page number with a TrainRankEntity, and error receives
 * an int.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train.TrainRankEntity;

public interface TrainRankLoadView extends BaseErrorPageView {
    void getTrainRankSuccess(int page, TrainRankEntity trainRankEntity);
    void getTrainRankError(int exception);
}
