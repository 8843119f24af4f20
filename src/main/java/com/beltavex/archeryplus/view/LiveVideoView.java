/*
 * Live-history callbacks: a LiveVideoEntity on success, a request to show an error page, and a tip
 * string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.history.LiveVideoEntity;

public interface LiveVideoView extends BaseView {
    void getHistorySuccess(LiveVideoEntity liveVideoEntity);
    void showErrorPage();
    void showTips(String tips);
}
