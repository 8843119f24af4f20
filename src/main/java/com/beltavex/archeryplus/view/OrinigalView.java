package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.news.InfoEntity;

/**
 * Results for the original content list, with an error page.
 */
public interface OrinigalView extends ErrorPageView {
    void getOrignalSuccess(InfoEntity orinigal);
}
