/*
 * Fans-list callbacks: a FansEntity on success, an error code on failure, and a separate request
 * to show an error page.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.fans.FansEntity;

public interface FansListView extends BaseView {

    void getFansSuccess(FansEntity fans);
    void getFansError(int code);
    void showErrorPage();
}
