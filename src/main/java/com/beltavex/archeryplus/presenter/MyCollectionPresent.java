/*
 * Presenter contract with one call taking an int collection type and a page number.
 */
package com.beltavex.archeryplus.presenter;

public interface MyCollectionPresent extends BasePresenter {

    void getCollection(int collectionType,int page);
}
