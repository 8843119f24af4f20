package com.beltavex.archeryplus.entity;

/**
 * 重新登录的事件
 */
public class ReLoginEvent{
    /**
     * Carries no data; the event's type alone is the signal.
     */
    public ReLoginEvent(){
    }
}
