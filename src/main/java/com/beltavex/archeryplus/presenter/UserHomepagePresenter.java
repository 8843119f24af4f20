/*
 * Declares homepage fetches: one for the current user and two getOtherhomepage overloads that Java
 * tells apart by argument types.
 */
package com.beltavex.archeryplus.presenter;

public interface UserHomepagePresenter extends BasePresenter {

    void getMinehomepage();

    void getOtherhomepage(String userId);

    void getOtherhomepage(String lastPostid, int userId);
}
