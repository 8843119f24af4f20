/*
 * Presenter contract with one call taking an int type and a resource id string.
 */
package com.beltavex.archeryplus.presenter;

public interface DeletePresent extends BasePresenter {

    void deleteItem(int type,String resourceId);
}
