/*
 * startVideoTrain outcomes: a TimeBean on success, or an int on error.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train.TimeBean;

public interface VideoTrainView extends BaseTipsView {
    void startVideoTrainSuccess(TimeBean timeBean);
    void startVideoTrainError(int exception);

}
