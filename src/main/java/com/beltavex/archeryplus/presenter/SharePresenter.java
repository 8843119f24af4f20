/*
 * Declares four void share requests over BasePresenter, which differ only in their mix of int and
 * string arguments.
 */
package com.beltavex.archeryplus.presenter;

public interface SharePresenter extends BasePresenter {

    void getMedalShare(String type);

    void getOwerViewShare(int userId,int view);

    void getPerfectShare(int view,int pseudo,String isvm);

    void getProfessionalShare(int view,int type,String userId,int season,String photo);
}
