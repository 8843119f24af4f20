/*
 * Callbacks for deleting a collection: success returns an int id, and failure returns an integer
 * code.
 */
package com.beltavex.archeryplus.view;

public interface DelCollectionLoadView extends BaseTipsView {
    void delCollectionSuccess(int id);

    void delCollectionError(int errorCode);
}
