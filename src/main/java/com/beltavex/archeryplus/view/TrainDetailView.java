/*
 * Training-detail callbacks: a TrainDetailBean on success, and a tip string for messages or
 * failures.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train_analasyse.TrainDetailBean;

public interface TrainDetailView extends BaseView {
    void getTrainDetailSuccess(TrainDetailBean trainDetail);
    void showTips(String tips);
}
