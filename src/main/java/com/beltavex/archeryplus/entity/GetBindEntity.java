package com.beltavex.archeryplus.entity;

/**
 * Answer of GET bind: which third-party accounts are bound to the user.
 */
public class GetBindEntity {

    /**
     * Each flag stays false unless set, so an account never marked reads as not bound.
     */
    private boolean weixin;
    private boolean qq;
    private boolean weibo;

    public boolean isWeixin() {
        return weixin;
    }

    public void setWeixin(boolean weixin) {
        this.weixin = weixin;
    }

    public boolean isQq() {
        return qq;
    }

    public void setQq(boolean qq) {
        this.qq = qq;
    }

    public boolean isWeibo() {
        return weibo;
    }

    public void setWeibo(boolean weibo) {
        this.weibo = weibo;
    }
}
