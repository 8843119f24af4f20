/*
 * Callbacks for loading an ArticalBean, with a tips message hook and a separate full error-page
 * hook.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.home.ArticalBean;

public interface ArticalView extends BaseLoadView {
    void getArticalSuccess(ArticalBean articalBean);

    void showTips(String tips);

    void showErrorPage();
}
