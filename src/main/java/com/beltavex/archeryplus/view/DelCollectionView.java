/*
 * Collection-delete callbacks: success reports an int position, failure a code; loading hooks come
 * from DelCollectionLoadView.
 */
package com.beltavex.archeryplus.view;

public interface DelCollectionView extends DelCollectionLoadView {
    void delCollectionSuccess(int position);

    void delCollectionError(int code);
}
