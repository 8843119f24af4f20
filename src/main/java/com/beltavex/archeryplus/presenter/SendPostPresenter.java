/*
 * Declares two void publishing calls over BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

import com.beltavex.archeryplus.entity.topic.Photo;
import com.beltavex.archeryplus.http.request.SendPostRequest;

import java.util.List;

public interface SendPostPresenter extends BasePresenter {

    /**
     * Takes the photos as Photo entities and the activity as plain strings, next to four text
     * fields.
     */
    void sendPost(String value, String url, String postname, String desc, List<Photo> photos,List<String> activity);

    /**
     * Pairs a video id with a SendPostRequest that the caller builds beforehand.
     */
    void sendVideo(String videoId,SendPostRequest request);
}
