/*
 * Serializable record that joins one contest, one shooter and share data under an id; all three
 * objects are held by reference.
 */
package com.beltavex.archeryplus.entity.history;

import com.beltavex.archeryplus.entity.live.Share;

import java.io.Serializable;

/**
 * A recorded match entry of one shooter.
 */
public class MatchVideo implements Serializable {

    private String id;
    /**
     * Serializing it also writes contest, user and share, so MatchVideoContest, MatchVideoUser and
     * Share must all be Serializable.
     */
    private MatchVideoContest contest;
    private MatchVideoUser user;
    private Share share;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MatchVideoContest getContest() {
        return contest;
    }

    public void setContest(MatchVideoContest contest) {
        this.contest = contest;
    }

    public MatchVideoUser getUser() {
        return user;
    }

    public void setUser(MatchVideoUser user) {
        this.user = user;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
