/*
 * Presenter contract with four calls sharing one shape: an int type and a bounty id string.
 */
package com.beltavex.archeryplus.presenter;

public interface LiveBountyPresent extends BasePresenter {

    void like(int type,String bountyId);

    void unlike(int type,String bountyId);

    void cancleLike(int type,String bountyId);

    void cancleUnLike(int type,String bountyId);
}
