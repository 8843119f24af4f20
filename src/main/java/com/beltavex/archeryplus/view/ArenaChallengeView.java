/*
 * Paged callbacks for challenge records: each success passes the page number with the record, and
 * each failure passes only an integer code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.arena.ArenaChallengeEntity;

public interface ArenaChallengeView extends BaseErrorPageView {
    void getChallengeRecordSuccess(int page, ArenaChallengeEntity record);

    void getChallengeRecordError(int errorCode);
}
