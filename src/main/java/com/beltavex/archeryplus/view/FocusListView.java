/*
 * Focus-list callbacks: a FocusEntity on success, an error code on failure, and a separate request
 * to show an error page.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.focus.FocusEntity;

public interface FocusListView extends BaseView {

    void getFocusSuccess(FocusEntity focus);
    void getFocusError(int code);
    void showErrorPage();
}
