/*
 * Callbacks for a match live request: the loaded entity, an error code, or a tip message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.match.MatchLiveEntity;

public interface MatchLiveLoadView extends BaseLoadView {
    void getMatchLiveSuccess(MatchLiveEntity matchLiveEntity);
    void getMatchLiveError(int code);
    void showTips(String msg);
}
