/*
 * Watch fetch outcomes: a WatchEntity on success, or a message string on error.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battleroom.WatchEntity;

public interface WatchView extends BaseLoadView {
    void getWatchSuccess(WatchEntity watchEntity);
    void getWatchError(String msg);
}
