/*
 * Holds one community post: its text, place, photos or video with a cover, the people it is
 * addressed to, its author, topic and share data. It also carries counts and my thumb-up, collect
 * and follow state. All fields are plain values set and read through accessors, with no checks
 * between them. Being Serializable, any UserBean, Topic, Share and To values held must also be
 * serializable, or writing the post fails.
 */
package com.beltavex.archeryplus.entity.topic;

import com.beltavex.archeryplus.entity.live.Share;

import java.io.Serializable;
import java.util.List;

/**
 * A post of the community: text, photos or video, its topic and my thumb-up, collect and follow
 * state.
 */
public class Post implements Serializable {

    private String id;
    /**
     * Kept alongside id; nothing here ties the two together.
     */
    private String key;
    /**
     * A String whose values are not checked here. Nothing stops photos and a video from both being
     * set.
     */
    private String type;
    private String content;
    private String address;
    private String video;
    private String videoCover;
    /**
     * A long time value, 0 until set.
     */
    private long timestamp;
    private List<Photo> photos;
    /**
     * The people the post is addressed to, one To entry each; null until set.
     */
    private List<To> to;
    private UserBean user;
    private Topic topic;
    private Share share;
    /**
     * Counts are plain ints. Changing thumbuped does not change thumbupCount, so a caller that
     * toggles one must update the other itself.
     */
    private int replyCount;
    private int thumbupCount;
    private boolean thumbuped;
    /**
     * Collect and follow state are plain flags, false until set, with no link to any counter.
     */
    private boolean collected;
    private boolean follow;
    /**
     * Not part of the post data. Its value comes only from setShowAnimation and is false until
     * then.
     */
    private boolean showAnimation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public List<To> getTo() {
        return to;
    }

    public void setTo(List<To> to) {
        this.to = to;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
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

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isShowAnimation() {
        return showAnimation;
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }
}
