/*
 * Sets every field at construction and has no setters, so a result is built once; resultsId keeps
 * the caller's list rather than a copy.
 */
package com.beltavex.archeryplus.http.request;

import java.util.List;

/**
 * Ranked battle result: room, opponent, chosen result ids and remark.
 */
public class PaiweiSubmitRequest extends BaseRequest {

    private String roomId;
    private String targetId;
    private List<String> resultsId;
    private String content;

    public PaiweiSubmitRequest(String roomId, String targetId, List<String> resultsId, String content) {
        this.roomId = roomId;
        this.targetId = targetId;
        this.resultsId = resultsId;
        this.content = content;
    }
}
