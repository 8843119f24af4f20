/*
 * Presenter contract for arena video votes: like, unlike and cancelling either, each with a Bounty
 * variant keyed by the same video id.
 */
package com.beltavex.archeryplus.presenter;

public interface ArenaVideoLikePresent extends BasePresenter {
    void like(String arenaVideoId);
    void unlike(String arenaVideoId);
    void cancleLike(String arenaVideoId);
    void cancleUnLike(String arenaVideoId);
    void likeBounty(String arenaVideoId);
    void unlikeBounty(String arenaVideoId);
    void cancleLikeBounty(String arenaVideoId);
    void cancleUnLikeBounty(String arenaVideoId);
}
