/*
 * Gathers the parts of a new post. Each setter stores its argument as given, without checks or
 * copying, so a list passed to setTo or setPhotos stays shared with the caller, and later changes
 * to it show in the request.
 */
package com.beltavex.archeryplus.http.request;

import com.beltavex.archeryplus.entity.topic.Photo;

import java.util.List;

/**
 * A new post: text, topic, address, mentioned users and its photos or video.
 */
public class SendPostRequest extends BaseRequest {

    private String type;
    private String content;
    private String topicTitle;
    private String address;
    /**
     * Null until setTo is called, like every field here.
     */
    private List<String> to;
    private List<Photo> photos;
    /**
     * video and videoCover sit beside photos, and nothing in this class stops a post from having
     * both photos and a video.
     */
    private String video;
    private String videoCover;

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTo(List<String> to) {
        this.to = to;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }
}
