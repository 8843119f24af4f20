/*
 * Callbacks for loading a LiveVideoEntity, plus a tip message and an error-page hook.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.history.LiveVideoEntity;

public interface LiveVideoLoadView extends BaseLoadView {
    void getHistorySuccess(LiveVideoEntity historyVideo);
    void showTips(String msg);
    void showErrorPage();
}
