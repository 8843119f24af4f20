/*
 * Callbacks for fetching a DanmuBean and for sending a danmu string; each of the two steps has its
 * own code-and-message error hook, and the send success callback receives a String.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.danmu.DanmuBean;

public interface DanmuLoadView extends BaseLoadView {
    void getDanmuSuccess(DanmuBean danmuBean);

    void getDanmuError(int errorCode, String errorMsg);

    void sendDanmuSuccess(String danmu);

    void sendDanmuError(int errorCode, String errorMsg);
}
