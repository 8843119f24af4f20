/*
 * Presenter contract fetching the user's collection of a type from art_id.
 */
package com.beltavex.archeryplus.presenter;

public interface CollectionPresenter extends BasePresenter {
    void getMyCollection(String collectionType,int art_id);
}
