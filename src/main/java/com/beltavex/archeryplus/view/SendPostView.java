/*
 * Post outcomes: a data string on success, an int on error, or a tips string.
 */
package com.beltavex.archeryplus.view;

public interface SendPostView extends BaseLoadView {
    void postSuccess(String data);
    void postError(int exception);
    void showTips(String tips);
}
