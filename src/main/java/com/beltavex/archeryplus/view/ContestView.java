/*
 * Callbacks for a contest list: a ContestListEntity on success, an integer code on failure, and
 * the inherited error-page states.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.match.ContestListEntity;

public interface ContestView extends BaseErrorPageView {
    void getContestListSuccess(ContestListEntity contestListEntity);

    void getContestListError(int errorCode);
}
