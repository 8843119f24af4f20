/*
 * UnderMatch fetch outcomes: an UnderMatch on success, or an int error code, besides
 * BaseLoadView's methods.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.match.UnderMatch;

public interface UnderMatchLoadView extends BaseLoadView {
    void getUnderMatchSuccess(UnderMatch underMatch);
    void getUnderMatchError(int errorCode);
}
