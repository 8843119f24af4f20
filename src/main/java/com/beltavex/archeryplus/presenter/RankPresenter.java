/*
 * Presenter contract with one call taking a rank name, a type name, an int type id and a page id.
 */
package com.beltavex.archeryplus.presenter;

public interface RankPresenter extends BasePresenter {

    void getRankList(String rankName,String typeName,int typeId,int pageId);
}
