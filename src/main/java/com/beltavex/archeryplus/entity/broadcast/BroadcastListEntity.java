/*
 * Holds the live broadcasts of a match in two lists: BroadcastsBean entries carry a full record
 * with host details and a Share, ThirdPartyBroadcastsBean entries only a title, cover, play URL
 * and watcher count. Both nested classes are static, so they can be created on their own without
 * an enclosing BroadcastListEntity. All fields are plain with getters and setters; nothing is
 * checked, and either list is null when it was never set, so callers must test for null as well as
 * for empty.
 */
package com.beltavex.archeryplus.entity.broadcast;

import com.beltavex.archeryplus.entity.live.Share;

import java.util.List;

/**
 * Live broadcasts of a match: the players' own ones and third-party ones.
 */
public class BroadcastListEntity {

    /**
     * The setters store the list references as given, so the lists are shared with whoever passed
     * them in.
     */
    private List<BroadcastsBean> broadcasts;
    private List<ThirdPartyBroadcastsBean> thirdPartyBroadcasts;

    public List<BroadcastsBean> getBroadcasts() {
        return broadcasts;
    }

    public void setBroadcasts(List<BroadcastsBean> broadcasts) {
        this.broadcasts = broadcasts;
    }

    public List<ThirdPartyBroadcastsBean> getThirdPartyBroadcasts() {
        return thirdPartyBroadcasts;
    }

    public void setThirdPartyBroadcasts(List<ThirdPartyBroadcastsBean> thirdPartyBroadcasts) {
        this.thirdPartyBroadcasts = thirdPartyBroadcasts;
    }

    /**
     * One broadcast from the first list, tied to its host by userId, username, avatar, level and
     * association.
     */
    public static class BroadcastsBean {

        private String broadcastId;
        private String broadcastUrl;
        private String title;
        private String cover;
        private String announcement;
        /**
         * pre is a plain boolean read through isPre, and false when never set.
         */
        private boolean pre;
        /**
         * watcherNumber is an int in both nested classes, so code that sums or sorts the two lists
         * together can read it the same way from each.
         */
        private int watcherNumber;
        private String userId;
        private String username;
        private String avatar;
        private int level;
        private String association;
        private Share share;

        public String getBroadcastId() {
            return broadcastId;
        }

        public void setBroadcastId(String broadcastId) {
            this.broadcastId = broadcastId;
        }

        public String getBroadcastUrl() {
            return broadcastUrl;
        }

        public void setBroadcastUrl(String broadcastUrl) {
            this.broadcastUrl = broadcastUrl;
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

        public String getAnnouncement() {
            return announcement;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }

        public boolean isPre() {
            return pre;
        }

        public void setPre(boolean pre) {
            this.pre = pre;
        }

        public int getWatcherNumber() {
            return watcherNumber;
        }

        public void setWatcherNumber(int watcherNumber) {
            this.watcherNumber = watcherNumber;
        }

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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getAssociation() {
            return association;
        }

        public void setAssociation(String association) {
            this.association = association;
        }

        public Share getShare() {
            return share;
        }

        public void setShare(Share share) {
            this.share = share;
        }
    }

    /**
     * One broadcast from the third-party list. It has no broadcastId, user fields or Share, so it
     * cannot be matched to a BroadcastsBean by id; playUrl is its only address, where the other
     * kind uses broadcastUrl.
     */
    public static class ThirdPartyBroadcastsBean {

        private String title;
        private String cover;
        private String playUrl;
        private int watcherNumber;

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

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public int getWatcherNumber() {
            return watcherNumber;
        }

        public void setWatcherNumber(int watcherNumber) {
            this.watcherNumber = watcherNumber;
        }
    }
}
