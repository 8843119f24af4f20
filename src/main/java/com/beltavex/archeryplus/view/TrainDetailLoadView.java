/*
 * Train detail outcome: a TrainDetailBean on success. There is no error method of its own;
 * showTips takes a message string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.trainanalasyse.TrainDetailBean;

public interface TrainDetailLoadView extends BaseLoadView {
    void getTrainDetailSuccess(TrainDetailBean trainDetailBean);
    void showTips(String msg);
}
