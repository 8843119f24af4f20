/*
 * Callbacks for a news request on a screen with an error page: the InfoEntity or an error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.news.InfoEntity;

public interface NewsLoadView extends ErrorPageView {
    void getNewsSuccess(InfoEntity info);
    void getNewsError(int code);
}
