/*
 * Callbacks for a live score fetch: the loaded entity, an error message, or a not-logged-in
 * signal.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.livescore.LiveScoreEntity;

public interface LiveScoreLoadView extends BaseLoadView {
    void getScoreSuccess(LiveScoreEntity liveScoreEntity);

    void getScoreError(String msg);

    void noLogin();
}
