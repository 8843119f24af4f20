/*
 * Live-score callbacks: a LiveScoreEntity on success, a result string on failure, and a separate
 * noLogin callback.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.livescore.LiveScoreEntity;

public interface LiveScoreView extends BaseView {

    void getScoreSuccess(LiveScoreEntity liveScore);
    void getScoreError(String result);
    void noLogin();
}
