/*
 * Contract for a stream chat engine that is initialized with an app id. It toggles mute, previews,
 * pushes and plays named streams, and stops them one at a time or all together.
 */
package com.beltavex.archeryplus.ui.call;

import android.content.Context;

public interface ChatManager {

    void  init(Context context, String appId);
    boolean setMute(boolean mute);
    boolean isMute();
    void startPreview();
    void startPlay(String name);//要播放的
    void stopPlay();
    void startPush(String name);//要推送的
    void stopPush();
    void stopAll(); //停止全部推拉流

    void setPushUrl(String url);
    void setPlayUrl(String url);
}
