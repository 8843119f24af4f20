/*
 * Presenter contract for paged bounty rankings keyed by user id or mode, plus a video ranking with
 * a period.
 */
package com.beltavex.archeryplus.presenter;

public interface BountyRankPresent extends BasePresenter {
    void getBountyRank(String userId,int page,int pageSize,int type);
    void getBountyRank(int mode,int page,int pageSize,int type);
    void getBountyRankVideo(String mode,int page,int pageSize,int type,int period);
}
