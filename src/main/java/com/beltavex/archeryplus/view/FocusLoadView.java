/*
 * Success callbacks for following and unfollowing; it declares no error callback.
 */
package com.beltavex.archeryplus.view;

public interface FocusLoadView extends BaseTipsView {
    void focusSuccess();

    void unFocusSuccess();
}
