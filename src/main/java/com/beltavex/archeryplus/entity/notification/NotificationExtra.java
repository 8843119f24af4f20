package com.beltavex.archeryplus.entity.notification;

/**
 * Extra data of a topic notification: the post and reply it is about and the photo to show.
 */
public class NotificationExtra {

    /**
     * postId and replyId are copied into NotificationInfo's own fields when a notification
     * arrives.
     */
    private String postId;
    private String replyId;
    /**
     * photos is a single String here, not a list as in Info.
     */
    private String photos;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }
}
