/*
 * Callbacks for a score detail request: the ScoreDetailEntity, or an error code with its message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.sign.ScoreDetailEntity;

public interface ScoreDetailView extends BaseTipsView {
    void getScoreDetailSuccess(ScoreDetailEntity scoreDetailEntity);
    void getScoreDetailError(int code,String msg);
}
