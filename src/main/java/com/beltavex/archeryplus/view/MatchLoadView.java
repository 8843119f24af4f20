/*
 * Callbacks for a match init request. The success and getMatchErrorSuccess callbacks both carry a
 * MatchInitEntity, beside an error code and a tip.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.match.MatchInitEntity;

public interface MatchLoadView extends BaseLoadView {
    void getMatchSuccess(MatchInitEntity matchInitEntity);
    void getMatchError(int code);
    void getMatchErrorSuccess(MatchInitEntity matchInitEntity);
    void showTips(String msg);


}
