/*
 * Callbacks for two match actions, submitting and leaving; each success delivers a MatchResult and
 * each failure a numeric code, and both share showTips.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.match.MatchResult;

public interface SubmmitMatchView extends BaseView {
    void submmitMatchSuccess(MatchResult matchResult);
    void submmitMatchError(int code);
    void leaveMatchSuccess(MatchResult matchResult);
    void leaveMatchError(int code);
    void showTips(String tips);
}
