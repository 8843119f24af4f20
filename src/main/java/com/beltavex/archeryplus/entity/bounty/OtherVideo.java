/*
 * Holds another shooter's video of a bounty as a nested HistoryVideo plus vote counts and the
 * viewer's own vote flags, all plain fields without checks.
 */
package com.beltavex.archeryplus.entity.bounty;

/**
 * Another shooter's video of the same bounty, with its votes.
 */
public class OtherVideo {

    private String id;
    private HistoryVideo video;
    private int like;
    private int unlike;
    /**
     * love and dislike are separate booleans, so nothing here keeps them from both being true at
     * once; like and unlike hold the counts as plain ints.
     */
    private boolean love;
    private boolean dislike;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public HistoryVideo getVideo() {
        return video;
    }

    public void setVideo(HistoryVideo video) {
        this.video = video;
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
}
