/*
 * Train home fetch outcomes: the TrainHomeEntity on success, or an int on error, besides
 * BaseTipsView's methods.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train.TrainHomeEntity;

public interface TrainHomeView extends BaseTipsView {
    void getTrainHomeSuccess(TrainHomeEntity trainHomeEntity);
    void getTrainHomeError(int id);
}
