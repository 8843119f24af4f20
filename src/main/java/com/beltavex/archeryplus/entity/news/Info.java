/*
 * Stores one list item: ids and type, title, cover, link and photos, a timestamp, the posting
 * UserBean, and flags and counters for topic, top, replies, thumb-ups and collection. It is
 * Serializable, but it holds a UserBean and a List whose serializability is not declared here, so
 * serializing an Info depends on the objects actually stored.
 */
package com.beltavex.archeryplus.entity.news;

import com.beltavex.archeryplus.entity.topic.UserBean;

import java.io.Serializable;
import java.util.List;

/**
 * A news item or article; key is the paging key of the list it came in.
 */
public class Info implements Serializable {

    private String id;
    private String key;
    private String type;
    private String title;
    private String cover;
    private String url;
    private List<String> photos;
    /**
     * A long, so millisecond epoch values fit. This class does not fix the unit.
     */
    private long timestamp;
    private UserBean user;
    private boolean topic;
    private boolean top;
    private int topicCount;
    /**
     * The counters and the thumbuped flag are separate fields. A caller that flips thumbuped must
     * also change thumbupCount, for example from 4 to 5, or the shown count drifts from the flag.
     */
    private int thumbupCount;
    private boolean thumbuped;
    private boolean collected;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public boolean isTopic() {
        return topic;
    }

    public void setTopic(boolean topic) {
        this.topic = topic;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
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
}
