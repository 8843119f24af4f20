/*
 * Start-live success returns a LiveEntity, stop-live success carries nothing, and tips and a
 * separate noToken callback complete the contract.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.live.LiveEntity;

public interface LiveView extends BaseView {
    void startLiveSuccess(LiveEntity live);
    void stopLiveSuccess();

    void showTips(String tips);

    void noToken();
}
