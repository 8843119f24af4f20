package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.live.LiveEntity;

/**
 * Start and stop of a live push; noToken when the login has expired.
 */
public interface LiveLoadView extends BaseTipsView {
    void startLiveSuccess(LiveEntity liveEntity);

    void stopLiveSuccess();

    /**
     * Login expiry has its own callback, apart from other failures.
     */
    void noToken();
}
