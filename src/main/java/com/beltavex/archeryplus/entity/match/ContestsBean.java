/*
 * Models one contest entry: id, title, cover, introduction URL, an int status, four long boundary
 * times for the sign-up and contest periods, a timestamp and a score URL. Sign-up state and
 * sponsor details sit in two static inner classes. It and both inner classes implement
 * Serializable because Java serialization walks the whole object graph. A nested field whose class
 * was not Serializable would make writing the object fail with NotSerializableException.
 */
package com.beltavex.archeryplus.entity.match;

import java.io.Serializable;

public class ContestsBean implements Serializable {

    private String contestId;
    private String title;
    private String cover;
    private String introductionUrl;
    /**
     * status is a raw int with no constants or range check here; an unset status reads as 0.
     */
    private int status;
    private SignInfoBean signInfo;
    private SponsorBean sponsor;
    /**
     * The four period bounds and the timestamp are longs with no unit or order check. Nothing
     * keeps signBeginTime before signEndTime, or contestBeginTime before contestEndTime, and an
     * unset value reads as 0.
     */
    private long signBeginTime;
    private long signEndTime;
    private long contestBeginTime;
    private long contestEndTime;
    private long timestamp;
    private String scoreUrl;

    public String getContestId() {
        return contestId;
    }

    public void setContestId(String contestId) {
        this.contestId = contestId;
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

    public String getIntroductionUrl() {
        return introductionUrl;
    }

    public void setIntroductionUrl(String introductionUrl) {
        this.introductionUrl = introductionUrl;
    }

    public SignInfoBean getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfoBean signInfo) {
        this.signInfo = signInfo;
    }

    public long getSignBeginTime() {
        return signBeginTime;
    }

    public void setSignBeginTime(long signBeginTime) {
        this.signBeginTime = signBeginTime;
    }

    public long getSignEndTime() {
        return signEndTime;
    }

    public void setSignEndTime(long signEndTime) {
        this.signEndTime = signEndTime;
    }

    public long getContestBeginTime() {
        return contestBeginTime;
    }

    public void setContestBeginTime(long contestBeginTime) {
        this.contestBeginTime = contestBeginTime;
    }

    public long getContestEndTime() {
        return contestEndTime;
    }

    public void setContestEndTime(long contestEndTime) {
        this.contestEndTime = contestEndTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public SponsorBean getSponsor() {
        return sponsor;
    }

    public void setSponsor(SponsorBean sponsor) {
        this.sponsor = sponsor;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getScoreUrl() {
        return scoreUrl;
    }

    public void setScoreUrl(String scoreUrl) {
        this.scoreUrl = scoreUrl;
    }

    /**
     * Sign-up details: a sign URL, a signed flag, a supportSign flag and a sign-in count. The
     * flags default to false and the count to 0, and the class does not relate the two flags to
     * each other.
     */
    public static class SignInfoBean implements Serializable {

        private String signUrl;
        private boolean signed;
        private boolean supportSign;
        private int signInCount;

        public String getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }

        public boolean isSigned() {
            return signed;
        }

        public void setSigned(boolean signed) {
            this.signed = signed;
        }

        public boolean isSupportSign() {
            return supportSign;
        }

        public void setSupportSign(boolean supportSign) {
            this.supportSign = supportSign;
        }

        public int getSignInCount() {
            return signInCount;
        }

        public void setSignInCount(int signInCount) {
            this.signInCount = signInCount;
        }
    }

    /**
     * Sponsor details: a user id, a username and an avatar string, all null until set. It is
     * Serializable so it can be written inside the outer bean.
     */
    public static class SponsorBean implements Serializable {

        private String userId;
        private String username;
        private String avatar;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
