/*
 * Submission outcomes: success with no payload, an int error code, or a message string.
 */
package com.beltavex.archeryplus.view;

public interface SubmmitLoadView extends BaseLoadView {
    void submmitSuccess();
    void submmitError(int errorCode);
    void showTips(String msg);
}
