/*
 * Callbacks for a match history request: the loaded entity, or a failure code with its message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.match.MatchHistoryEntity;

public interface MatchHistoryLoadView extends BaseLoadView {
    void getMatchHistorySuccess(MatchHistoryEntity matchHistoryEntity);
    void getMatchHistoryFailed(int code,String mgs);
}
