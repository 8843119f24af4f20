package com.beltavex.archeryplus.entity.gym;

import java.io.Serializable;

/**
 * One photo or video of a gym banner; video is empty for a photo.
 */
public class GymBannerBean implements Serializable {

    private String photo;
    /**
     * An unset video is null, not empty, so check for both when telling a photo apart.
     */
    private String video;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
