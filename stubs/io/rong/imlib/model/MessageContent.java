// Replacement for Rong IMLib's MessageContent (io.rong, not served here): the body of a message,
// with the sender's UserInfo carried along as in the SDK.
package io.rong.imlib.model;

public abstract class MessageContent {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
