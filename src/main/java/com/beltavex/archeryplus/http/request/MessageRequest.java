/*
 * Pairs one user id with the list of message ids to acknowledge; the list is kept by reference,
 * not copied.
 */
package com.beltavex.archeryplus.http.request;

import java.util.List;

/**
 * Acknowledges messages of a user by id.
 */
public class MessageRequest extends BaseRequest {

    private String userId;
    private List<String> ackIds;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAckIds(List<String> ackIds) {
        this.ackIds = ackIds;
    }
}
