/*
 * Callbacks for deleting a post: success gives an int id, and failure gives an integer code.
 */
package com.beltavex.archeryplus.view;

public interface DelPostLoadView extends BaseTipsView {
    void deleteSuccess(int id);

    void deleteError(int errorCode);
}
