/*
 * Process-wide holder for a ChatManager, reached through getInstance, which creates the instance
 * lazily under a lock on the class.
 */
package com.beltavex.archeryplus.ui.call;

import android.content.Context;

public class ChatPlayer {

    private static final String TAG = "msg";

    boolean init =false;

    private String pushUrl;
    private String playUrl;

    private static ChatPlayer instance;

    private ChatManager chatManager;

    private ChatPlayer() {
    }


    public static ChatPlayer getInstance() {

        if (instance == null) {
            synchronized (ChatPlayer.class) {
                if (instance == null)
                    instance = new ChatPlayer();
            }
        }
        return instance;
    }


    public void startChat(String url) {
    }


    public void joinRoom(boolean isMe,int useId, int publishUserId) {

    }

    public void leaveChannel() {

    }

    public void joinRoom(boolean isMe,String targetUserId, int myUserId) {

    }


    public void initCall(Context context) {

    }



    public boolean setMute(boolean mute) {
        return false;
    }


    public void stopChat() {
    }


    /**
     * The held manager is stopped and released only when one exists. In that case the singleton is
     * also dropped, so the next getInstance builds a new ChatPlayer. leaveChannel runs in both
     * cases.
     */
    public void stopAll() {

        if (chatManager != null) {
            chatManager.stopAll();
            chatManager = null;
            instance = null;
        }
        leaveChannel();
    }
}
