/*
 * Token outcomes: a WeiChatToken on success, an int error code, or a message string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.WeiChatToken;

public interface WeiChatView extends BaseLoadView {
    void getTokenSuccess(WeiChatToken weiChatToken);
    void getTokenError(int errorCode);
    void showTips(String msg);
}
