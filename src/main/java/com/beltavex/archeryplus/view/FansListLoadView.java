package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.fans.FansEntity;

/**
 * Fans list; every failure also shows the error page.
 */
public interface FansListLoadView extends BaseLoadView {
    void getFansSuccess(FansEntity fansEntity);

    void getFansError(int code);

    /**
     * Declared here because this view extends BaseLoadView, not ErrorPageView.
     */
    void showErrorPage();
}
