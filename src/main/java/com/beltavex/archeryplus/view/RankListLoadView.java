/*
 * Callbacks for a rank list request: the RankEntity or an error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.match.RankEntity;

public interface RankListLoadView extends BaseErrorPageView {
    void getRankSuccess(RankEntity rankEntity);
    void getRankError(int code);
}
