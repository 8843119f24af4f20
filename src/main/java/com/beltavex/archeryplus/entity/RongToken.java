/*
 * Holds a token string with a name, an avatar and an int voice id, all set and read through plain
 * accessors.
 */
package com.beltavex.archeryplus.entity;

public class RongToken {

    private String token;
    private String username;
    private String avatar;
    /**
     * Reads 0 until setVoiceId is called, so 0 cannot be told apart from unset.
     */
    private int voiceId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }
}
