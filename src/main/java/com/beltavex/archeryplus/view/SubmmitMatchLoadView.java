/*
 * Covers submmitMatch and leaveMatch, each ending in a MatchResult or an int. Gym submissions have
 * their own success method carrying a GymMatchResult, but no separate error method.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.match.GymMatchResult;
import com.beltavex.archeryplus.entity.match.MatchResult;

public interface SubmmitMatchLoadView extends BaseLoadView {
    void submmitMatchSuccess(MatchResult matchResult);
    void submmitGymMatchSuccess(GymMatchResult gymMatchResult);
    void submmitMatchError(int exception);
    void leaveMatchSuccess(MatchResult matchResult);
    void leaveMatchError(int exception);
    void showTips(String msg);
}
