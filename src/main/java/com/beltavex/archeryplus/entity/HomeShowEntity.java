/*
 * Holds the items of one feed page as ListBean objects, each carrying text, media links, counters
 * and flags plus a nested author (UserBean), topic (TopicBean) and Share. Every getter returns the
 * stored field as is and every setter only assigns, with no checks, copies or derived values.
 * Nothing ties fields together, so code that changes one value must change any related value
 * itself.
 */
package com.beltavex.archeryplus.entity;

import com.beltavex.archeryplus.entity.live.Share;

import java.util.List;

/**
 * One page of the home feed.
 */
public class HomeShowEntity {

    /**
     * Null until setList is called, so callers must check before iterating; an unset list and an
     * empty page are different states.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so items can be made without a HomeShowEntity instance.
     */
    public static class ListBean {

        private String id;
        /**
         * Kept as a free string; no method here checks it against a set of values.
         */
        private String type;
        private String from;
        private String title;
        private String content;
        private String address;
        private String url;
        private String video;
        /**
         * videoCover and video are set apart, so one can be present without the other.
         */
        private String videoCover;
        /**
         * A long with no unit fixed here; it reads 0 until set.
         */
        private long timestamp;
        /**
         * getPhotos hands back this same list, so edits through the returned list change the item.
         */
        private List<String> photos;
        private UserBean user;
        private TopicBean topic;
        /**
         * Null until setShare is called.
         */
        private Share share;
        /**
         * Counts default to 0 and change only through their setters; nothing here recounts them.
         */
        private int replyCount;
        private int thumbupCount;
        /**
         * setThumbuped does not touch thumbupCount, so marking a like takes two calls, e.g. the
         * flag set to true and a count of 4 raised to 5.
         */
        private boolean thumbuped;
        private boolean collected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public TopicBean getTopic() {
            return topic;
        }

        public void setTopic(TopicBean topic) {
            this.topic = topic;
        }

        public Share getShare() {
            return share;
        }

        public void setShare(Share share) {
            this.share = share;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getThumbupCount() {
            return thumbupCount;
        }

        public void setThumbupCount(int thumbupCount) {
            this.thumbupCount = thumbupCount;
        }

        public boolean isThumbuped() {
            return thumbuped;
        }

        public void setThumbuped(boolean thumbuped) {
            this.thumbuped = thumbuped;
        }

        public boolean isCollected() {
            return collected;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        /**
         * Author of the item, stored as id, name and avatar strings, all null until set.
         */
        public static class UserBean {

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

        /**
         * An item with no topic keeps a null TopicBean in ListBean, so readers must check before
         * calling getTitle.
         */
        public static class TopicBean {

            private String id;
            private String title;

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
        }
    }
}
