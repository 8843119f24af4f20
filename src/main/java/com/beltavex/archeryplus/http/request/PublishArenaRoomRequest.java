/*
 * Request carrying a numeric room id, a history id, a list of screenshot strings, a nested list of
 * score strings and a phone url. It can be built empty and filled through setters, or given all
 * five values at once.
 */
package com.beltavex.archeryplus.http.request;

import java.util.ArrayList;

public class PublishArenaRoomRequest extends BaseRequest {
    private int roomId;
    private String historyId;
    private ArrayList<String> screenshoot;
    /**
     * List of lists of score strings. The shape of each inner list is left to the caller, since
     * nothing here checks it.
     */
    private ArrayList<ArrayList<String>> scores;
    private String phoneUrl;

    /**
     * Stores the given list references directly rather than copies, so later changes the caller
     * makes to those lists show up in this request.
     */
    public PublishArenaRoomRequest(int roomId, String historyId, ArrayList<String> screenshoot, ArrayList<ArrayList<String>> scores, String phoneUrl) {
        this.roomId = roomId;
        this.historyId = historyId;
        this.screenshoot = screenshoot;
        this.scores = scores;
        this.phoneUrl = phoneUrl;
    }

    public PublishArenaRoomRequest() {
        super();
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public ArrayList<String> getScreenshoot() {
        return screenshoot;
    }

    public void setScreenshoot(ArrayList<String> screenshoot) {
        this.screenshoot = screenshoot;
    }

    public ArrayList<ArrayList<String>> getScores() {
        return scores;
    }

    public void setScores(ArrayList<ArrayList<String>> scores) {
        this.scores = scores;
    }

    public String getPhoneUrl() {
        return phoneUrl;
    }

    public void setPhoneUrl(String phoneUrl) {
        this.phoneUrl = phoneUrl;
    }
}
