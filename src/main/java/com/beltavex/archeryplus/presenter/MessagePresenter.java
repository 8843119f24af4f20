/*
 * Presenter contract with one call taking a user id, with page number and page size passed as
 * strings.
 */
package com.beltavex.archeryplus.presenter;

public interface MessagePresenter extends BasePresenter {

    void getMessage(String userId, String pageNo, String pageSize);
}
