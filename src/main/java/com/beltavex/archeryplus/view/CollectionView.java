/*
 * Callbacks for loading a CollectionEntity, or failing with an integer error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.topic.CollectionEntity;

public interface CollectionView extends ErrorPageView {
    void getCollectionSuccess(CollectionEntity collection);

    void getCollectionError(int errorCode);
}
