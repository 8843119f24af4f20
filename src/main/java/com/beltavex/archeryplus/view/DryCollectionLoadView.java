package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.edu.DrygoodsCollectionEntity;

/**
 * Collected dry goods list; failures go to the error page.
 */
public interface DryCollectionLoadView extends ErrorPageView {
    /**
     * Sole callback here; failures reach the page through ErrorPageView methods.
     */
    void getDryCollectionSuccess(DrygoodsCollectionEntity entity);
}
