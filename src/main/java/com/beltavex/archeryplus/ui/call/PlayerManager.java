/*
 * Plays one remote stream at a time with PLMediaPlayer through a lazily created shared instance:
 * play stops and releases any previous player, then builds a new one with listeners and starts
 * asynchronous preparation. Two static helpers rewrite an RTMP address into other playback
 * addresses by plain string edits.
 */
package com.beltavex.archeryplus.ui.call;

import android.content.Context;
import android.text.TextUtils;

import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.beltavex.archeryplus.util.tool.Loger;

public class PlayerManager {
    public static final String TAG = "msg";
    private static PlayerManager instance;
    /**
     * Current player, replaced on each play and null after stop.
     */
    PLMediaPlayer mediaPlayer;
    private String url;
    public  boolean isPlaying=false;
    private PlayerManager() {

    }

    public static PlayerManager getInstance() {
        if (instance == null) {
            synchronized (PlayerManager.class) {
                if (instance == null) {
                    instance = new PlayerManager();
                }
            }
        }
        return instance;
    }
    private String endUrl="&ali_rtmp_quick_start=on&ali_rtmp_retain=0";

    public void play(final Context context,String uri){
        try {
            // A null or empty address returns before stop, so any stream already playing keeps
            // going.
            if (TextUtils.isEmpty(uri)){
                Loger.e("播放地址空");
                return;
            }

            stop();
            mediaPlayer = new PLMediaPlayer(context);
            mediaPlayer.setOnPreparedListener(new PLOnPreparedListener() {
                @Override
                public void onPrepared(int i) {
                    Loger.e("播放对方 onPrepared");
                    // Starts playback once preparation finishes.
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnErrorListener(new PLOnErrorListener() {
                @Override
                public boolean onError(int errorCode) {
                    Loger.e(errorCode+"播放对方 onError");
                    mediaPlayer.start();
                    return false;
                }
            });
            mediaPlayer.setOnInfoListener(new PLOnInfoListener() {
                @Override
                public void onInfo(int i, int i1) {

                }
            });
            mediaPlayer.setDataSource(uri);
            mediaPlayer.prepareAsync();
            mediaPlayer.start();
            Loger.e("播放对方");
        }catch (Exception e){
            e.printStackTrace();
            Loger.e("空指针播放"+e.toString());
        }

    }
    public void stop(){
        if (mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;

        }
    }

    public static  String getFlv(String rtmpUrl){
        String url2 = rtmpUrl.replace("rtmp", "http");
        String substring = url2.substring(0, url2.indexOf("?"));
        String realURL=substring+"_msd.flv";
        return  realURL;
    }

    /**
     * Keeps the part before the first "?" and appends the fixed query; like getFlv, it throws when
     * there is no "?".
     */
    public static String getPlayUrl(String url){
        String substring = url.substring(0, url.indexOf("?"));
        String playUrl=substring+ "?ali_rtmp_quick_start=on&ali_rtmp_retain=0";
        return  playUrl;
    }
}
