/*
 * Declares only a success callback delivering a GymShowEntity; no failure callback is declared
 * here.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.arrow.GymShowEntity;

public interface GymShowView extends BaseView {
    void getGymShowSuccess(GymShowEntity gymShow);
}
