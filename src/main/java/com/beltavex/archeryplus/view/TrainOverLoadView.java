/*
 * Train overview outcome: a TrainOverViewEntity on success. There is no error method of its own;
 * showTips takes a message string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.trainanalasyse.TrainOverViewEntity;

public interface TrainOverLoadView extends BaseLoadView {
    void getTrainOverViewSuccess(TrainOverViewEntity trainOverViewEntity);
    void showTips(String msg);
}
