/*
 * Callbacks for a nearby gym search: the NearGymEntity result or a tip message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.gym.NearGymEntity;

public interface NearGymLoadView extends BaseLoadView {
    void getNearGymSuccess(NearGymEntity nearGymEntity);
    void showTips(String msg);
}
