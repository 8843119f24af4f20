/*
 * Callbacks for deleting a comment: success returns an int positon, and failure returns an integer
 * code.
 */
package com.beltavex.archeryplus.view;

public interface DelCommentLoadView extends BaseTipsView {
    void delSuccess(int positon);

    void delError(int errorCode);
}
