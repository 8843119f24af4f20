/*
 * Callbacks for a Rong token request: a user or guest RongToken, or an error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.RongToken;

public interface RongTokenView extends BaseLoadView {
    void getTokenSuccess(RongToken rongToken);
    void getTokenError(int code);
    void getGuestSuccess(RongToken rongToken);
}
