package com.beltavex.archeryplus.ui.call;

/**
 * Message codes passed to handMessage; each value must stay distinct because receivers switch on
 * the number.
 */
public interface UiHandler {
    int PREPARED = 0;   // 准备
    int PREPARE_SESSION_FAILED = 1; // 创建会话失败
    int OPEN_CAMERA_FAILED = 2; // 打开摄像头失败
    int OPEN_AUDIO_FAILED = 3; // 打开麦克风失败
    int CONNECTED_SERVER_ERROR = 4;//连接技术服务器失败
    int DISCONNECTED_SERVER = 5;//已经断开连接，可以继续网络重连
    int NETWORK_WEAK = 6;//网络环境不好
    int NETWORK_ERROR = 7;//网络环境差
    int SERVER_ERROR = 8;//服务器连接失败
    int PUSH_SUCCESS = 9;//连接成功
    /**
     * TencentPusher sends this code for connect failure and for connection exceptions alike.
     */
    int PUSH_STOP = 10; //推流结束
    int DEFAULT_ERROR = 11; //默认错误
    int RE_CONNECTED = 12; //重连结束
    int RE_CONNECT_START = 13; //重连开始
    int  NEWWORK_RECOVERY=14;//网络恢复

    void handMessage(int id);

}
