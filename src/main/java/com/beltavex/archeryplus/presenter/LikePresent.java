/*
 * Presenter contract with like and unlike pairs; the info pair takes only an id, the reply pair
 * also an int type.
 */
package com.beltavex.archeryplus.presenter;

public interface LikePresent extends BasePresenter {

    void likeInfo(String id);

    void unLikeInfo(String id);

    void likeReply(int type,String id);

    void unLikeReply(int type,String id);
}
