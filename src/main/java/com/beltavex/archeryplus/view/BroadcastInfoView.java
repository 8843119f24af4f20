/*
 * Callbacks for broadcast info: a BroadcastInfoEntity on success, or a code and a message on
 * failure.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.broadcast.BroadcastInfoEntity;

public interface BroadcastInfoView extends BaseLoadView {
    void getBroadcastInfoSuccess(BroadcastInfoEntity entity);

    void getBroadcastInfoFailed(int code, String msg);
}
