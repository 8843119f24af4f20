/*
 * Nearby-gym callbacks: a NearGymEntity on success, with messages reported through a tip string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.arrow.NearGymEntity;

public interface NearGymView extends BaseView {
    void getNearGymSuccess(NearGymEntity nearGym);
    void showTips(String tips);
}
