/*
 * Callbacks for arrow detail: success delivers an ArrowDetail, and other outcomes arrive only as a
 * tips string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.gym.ArrowDetail;

public interface ArrowDetailView extends BaseLoadView {
    void showTips(String tips);

    void getArrowDetailSuccess(ArrowDetail arrowDetail);
}
