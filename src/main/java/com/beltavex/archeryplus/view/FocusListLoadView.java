package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.focus.FocusEntity;

/**
 * Followed users list; every failure also shows the error page.
 */
public interface FocusListLoadView extends BaseLoadView {
    void getFocusSuccess(FocusEntity focusEntity);

    void getFocusError(int code);

    /**
     * Declared here because this view extends BaseLoadView, not ErrorPageView.
     */
    void showErrorPage();
}
