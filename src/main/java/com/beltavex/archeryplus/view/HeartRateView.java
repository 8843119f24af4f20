/*
 * Heart-rate callbacks: a HeartRateBean on success, with messages and failures reported through a
 * tip string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train_analasyse.HeartRateBean;

public interface HeartRateView extends BaseView {

    void getHeartRateSuccess(HeartRateBean bean);
    void showTips(String tips);
}
