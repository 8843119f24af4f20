/*
 * A single success callback delivering a LiveListEntity, plus the ErrorPageView contract.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.live.LiveListEntity;

public interface LiveListView extends ErrorPageView {

    void getLiveListSuccess(LiveListEntity liveList);
}
