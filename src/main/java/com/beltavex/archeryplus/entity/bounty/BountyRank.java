/*
 * Bundles a bounty video's rank-list entry into one serializable object: its identity, season and
 * rank, vote counts, the viewer's own vote flags, reply count, and references to the video,
 * shooter, reward and share data. It has no logic. Getters return the stored references directly,
 * and setters keep the caller's objects as given.
 */
package com.beltavex.archeryplus.entity.bounty;

import com.beltavex.archeryplus.entity.live.Share;

import java.io.Serializable;

/**
 * A bounty video on a rank list: who shot it, its place, the votes and replies.
 */
public class BountyRank implements Serializable {

    private String id;
    private String title;
    private String cover;
    private String phoneUrl;
    /**
     * season and rank are primitive ints, so each reads 0 when never set.
     */
    private int season;
    private int rank;
    /**
     * The like and unlike totals are primitive ints. Nothing here updates them when love or
     * dislike changes, so a caller that toggles a vote must adjust both the flag and the count.
     */
    private int like;
    private int unlike;
    /**
     * love and dislike are separate booleans with no rule tying them. This class does not keep
     * them mutually exclusive, so both can be true at once.
     */
    private boolean love;
    private boolean dislike;
    /**
     * replyCount is a primitive int, so it reads 0 when never set.
     */
    private int replyCount;
    private HistoryVideo video;
    /**
     * Points to the shooter and the shooter's medal. It may be null, so guard it before calling
     * getAchievementInfo().
     */
    private BountyRankUser userInfo;
    private BountyReward reward;
    private Share share;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPhoneUrl() {
        return phoneUrl;
    }

    public void setPhoneUrl(String phoneUrl) {
        this.phoneUrl = phoneUrl;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getUnlike() {
        return unlike;
    }

    public void setUnlike(int unlike) {
        this.unlike = unlike;
    }

    public boolean isLove() {
        return love;
    }

    public void setLove(boolean love) {
        this.love = love;
    }

    public boolean isDislike() {
        return dislike;
    }

    public void setDislike(boolean dislike) {
        this.dislike = dislike;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public HistoryVideo getVideo() {
        return video;
    }

    public void setVideo(HistoryVideo video) {
        this.video = video;
    }

    public BountyRankUser getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BountyRankUser userInfo) {
        this.userInfo = userInfo;
    }

    public BountyReward getReward() {
        return reward;
    }

    public void setReward(BountyReward reward) {
        this.reward = reward;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
