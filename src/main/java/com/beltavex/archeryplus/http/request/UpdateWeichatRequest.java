/*
 * Request carrying one wechatId string, set through its setter after construction.
 */
package com.beltavex.archeryplus.http.request;

public class UpdateWeichatRequest extends BaseRequest{
    private String  wechatId;

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }
}
