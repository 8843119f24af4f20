/*
 * Paged callbacks for challenge records: each success carries its page number and a
 * ChallengeRecordEntity, and each failure carries an integer code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.data.gym.ChallengeRecordEntity;

public interface ChallengeRecordView extends BaseErrorPageView {
    void getChallengeRecordSuccess(int page, ChallengeRecordEntity entity);

    void getChallengeRecordError(int code);
}
