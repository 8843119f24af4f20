package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.trainanalasyse.HeartRateBean;

/**
 * Heart rate data of a training.
 */
public interface HeartRateLoadView extends BaseTipsView {
    /**
     * Declares no error callback of its own, only success.
     */
    void getHeartRateSuccess(HeartRateBean bean);
}
