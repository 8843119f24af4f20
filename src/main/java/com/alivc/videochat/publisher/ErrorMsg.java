/*
 * Maps numeric error codes from the publisher and the player to symbolic name strings. The static
 * table is filled once when the class loads, and getMsg looks a code up in it. When a code has no
 * entry, getMsg logs an error and returns a fixed placeholder. Codes -100 to -412 are publisher
 * errors, while -1001 to -1003 and the positive codes 400 to 512 are player errors.
 */
package com.alivc.videochat.publisher;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误信息
 *
 */
public class ErrorMsg {

    /**
     * Filled only in the static block below. Keys are autoboxed Integer values, so a lookup for
     * 512 finds the 512 entry by value.
     */
    static Map<Integer, String> codeMsgMap = new HashMap<>();

    static {
        //内存少
        codeMsgMap.put(-100, "ALIVC_ERR_MEMORY_POOR");
        //推流器打开失败, 可能库错误
        codeMsgMap.put(-101, "ALIVC_ERR_PUBLISHER_OPEN_FAILED");
        //非法参数(url错误)
        codeMsgMap.put(-200, "ALIVC_ERR_PUBLISHER_ILLEGAL_ARGUMENT");
        //网络未连接
        codeMsgMap.put(-400, "ALIVC_ERR_PUBLISHER_NETWORK_UNCONNECTED");
        //audiocapture没打开, 可能被占用
        codeMsgMap.put(-401, "ALIVC_ERR_PUBLISHER_AUDIO_CAPTURE_DISABLED");
        //videocapture没打开, 可能被占用
        codeMsgMap.put(-402, "ALIVC_ERR_PUBLISHER_VIDEO_CAPTURE_DISABLED");
        //malloc失败
        codeMsgMap.put(-403, "ALIVC_ERR_PUBLISHER_MALLOC_FAILED");
        //video编码器初始化失败
        codeMsgMap.put(-404, "ALIVC_ERR_PUBLISHER_VIDEO_ENCODER_INIT_FAILED");
        //audio编码器初始化失败
        codeMsgMap.put(-405, "ALIVC_ERR_PUBLISHER_AUDIO_ENCODER_INIT_FAILED");
        //发送数据超时
        codeMsgMap.put(-406, "ALIVC_ERR_PUBLISHER_SEND_DATA_TIMEOUT");
        //网络不好
        codeMsgMap.put(-407, "ALIVC_ERR_PUBLISHER_NETWORK_POOR");
        //音频录制失败
        codeMsgMap.put(-408, "ALIVC_ERR_PUBLISHER_ENCODE_AUDIO_FAILED");
        //视频录制失败
        codeMsgMap.put(-409, "ALIVC_ERR_PUBLISHER_ENCODE_VIDEO_FAILED");
        //视频采集帧率过低, 编码帧率过低
        codeMsgMap.put(-410, "ALIVC_ERR_PUBLISHER_VIDEO_CAPTURE_FPS_SLOW");
        //采集不到音频, !!表示音频录制线程正常, 只是采集不到音频数据, 比如被其他的应用占用了
        codeMsgMap.put(-411, "ALIVC_ERR_PUBLISHER_AUDIO_CAPTURE_NO_DATA");
        //采集不到视频, !!表示视频录制线程正常, 只是采集不到视频数据, 比如被其他的应用占用了
        codeMsgMap.put(-412, "ALIVC_ERR_PUBLISHER_VIDEO_CAPTURE_NO_DATA");

        //播放失败未知错误(流不可达/地址不存在)
        codeMsgMap.put(-1001, "ALIVC_ERR_PLAYER_UNKNOW");
        //播放协议不支持
        codeMsgMap.put(-1002, "ALIVC_ERR_PLAYER_UNSUPPORTED");
        //播放超时
        codeMsgMap.put(-1003, "ALIVC_ERR_PLAYER_TIMEOUT");
        //流打开失败(err_code: 400)
        codeMsgMap.put(400, "ALIVC_ERR_PLAYER_OPEN_FAILED");
        //无网络访问权限(err_code: 401)
        codeMsgMap.put(401, "ALIVC_ERR_PLAYER_NO_NETWORK");
        //接收数据超时(err_code: 511)
        codeMsgMap.put(511, "ALIVC_ERR_PLAYER_READ_PACKET_TIMEOUT");
        //无播放窗口(err_code: 503)
        codeMsgMap.put(503, "ALIVC_ERR_PLAYER_NO_SURFACEVIEW");
        //文件无法打开(err_code: 504)
        codeMsgMap.put(504, "ALIVC_ERR_PLAYER_INVALID_INPUTFILE");
        //不支持的编码格式(err_code: 505)
        codeMsgMap.put(505, "ALIVC_ERR_PLAYER_INVALID_CODEC");
        //内存不足(err_code: 506)
        codeMsgMap.put(506, "ALIVC_ERR_PLAYER_NO_MEMORY");
        //音频播放失败(err_code: 512)
        codeMsgMap.put(512, "ALIVC_ERR_PLAYER_AUDIO_PLAY");
    }

    /**
     * For example, getMsg(-406) gives ALIVC_ERR_PUBLISHER_SEND_DATA_TIMEOUT. A code with no entry,
     * such as 0, gives the placeholder.
     */
    public static String getMsg(int errorCode) {
        String msg = codeMsgMap.get(errorCode);
        // TextUtils.isEmpty is true both for a missing key, where get returns null, and for an
        // empty stored string, so neither of them reaches the caller.
        if (TextUtils.isEmpty(msg)) {
            Log.e("ErrorMsg", " ======= ?? unkown_error_msg ?? ========");
            // A fixed placeholder is returned instead of null, so callers can print or compare the
            // result without a null check.
            msg = "unkown_error_msg";
        }
        return msg;
    }
}
