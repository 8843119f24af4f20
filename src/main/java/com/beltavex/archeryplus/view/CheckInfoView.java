/*
 * Callbacks returning a CheckInfoEntity, with tips for any message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.check.CheckInfoEntity;

public interface CheckInfoView extends BaseLoadView {
    void getCheckInfoSuccess(CheckInfoEntity entity);

    void showTips(String msg);
}
