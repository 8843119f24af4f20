/*
 * Training-overview callbacks: a TrainOverViewEntity on success, and a tip string for messages or
 * failures.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train_analasyse.TrainOverViewEntity;

public interface TrainOverView extends BaseView {
    void getTrainOverViewSuccess(TrainOverViewEntity trainDetail);
    void showTips(String tips);
}
