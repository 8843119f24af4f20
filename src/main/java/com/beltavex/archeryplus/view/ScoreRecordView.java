/*
 * Callbacks for a score record request; the error callback receives a ScoreRecordEntity rather
 * than a message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.sign.ScoreRecordEntity;

public interface ScoreRecordView extends BaseErrorPageView {
    void getScoreRecordSuccess(ScoreRecordEntity scoreRecordEntity);
    void getScoreRecordError(ScoreRecordEntity msg);
}
