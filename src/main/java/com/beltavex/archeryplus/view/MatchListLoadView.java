/*
 * Callbacks for a match list request on a screen with an error page: the entity or a failure code
 * and message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.match.MatchEntity;

public interface MatchListLoadView extends ErrorPageView {
    void getMatchSuccess(MatchEntity matchEntity);
    void getMatchFailed(int code,String mgs);
}
