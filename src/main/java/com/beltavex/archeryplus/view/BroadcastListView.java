/*
 * Callbacks for a broadcast list: a BroadcastListEntity on success, or a code and a message on
 * failure.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.broadcast.BroadcastListEntity;

public interface BroadcastListView extends BaseLoadView {
    void getBroadcastListSuccess(BroadcastListEntity entity);

    void getBroadcastListFailed(int code, String msg);
}
