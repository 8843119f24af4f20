package com.beltavex.archeryplus.http.request;

/**
 * A bullet comment sent into a live room.
 */
public class DanmuRequest extends BaseRequest {

    private String danmu;
    private int roomId;

    /**
     * The text comes first, then the room id.
     */
    public DanmuRequest(String danmu, int roomId) {
        this.danmu = danmu;
        this.roomId = roomId;
    }
}
