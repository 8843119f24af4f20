package com.baidu.recorder.api;

/**
 * @brief 视频推流会话状态事件回调接口。
 */
public interface SessionStateListener {
}
