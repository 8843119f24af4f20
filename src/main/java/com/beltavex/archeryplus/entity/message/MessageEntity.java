/*
 * Wraps one list of NotificationInfo named messages; the field has package access, so code in the
 * same package can bypass the accessors.
 */
package com.beltavex.archeryplus.entity.message;

import com.beltavex.archeryplus.entity.notification.NotificationInfo;

import java.util.List;

public class MessageEntity {
   List<NotificationInfo> messages;

    public List<NotificationInfo> getMessages() {
        return messages;
    }

    public void setMessages(List<NotificationInfo> messages) {
        this.messages = messages;
    }
}
