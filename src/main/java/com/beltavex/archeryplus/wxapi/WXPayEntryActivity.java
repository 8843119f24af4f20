/*
 * Receives the WeChat payment result intent, lets the WeChat open SDK parse it, and forwards pay
 * responses to a single listener kept in a static field shared across the process. Callers set
 * appId and the listener before this activity starts. onCreate builds the API object from appId,
 * and both onCreate and onNewIntent hand the intent to the SDK, which calls back into onResp.
 */
package com.beltavex.archeryplus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beltavex.archeryplus.util.tool.Loger;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "msg";
    private IWXAPI api;
    /**
     * Static so a caller can register it before this activity exists; each call to
     * setOnPayFinishListener replaces the previous listener.
     */
    private static OnPayFinishListener onPayFinishListener;
    public static String appId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Loger.e("appId " + appId);
        api = WXAPIFactory.createWXAPI(this, appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored first so that a later getIntent returns the latest delivery,
        // not the one the activity was created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    public static void setOnPayFinishListener(OnPayFinishListener listener) {
        WXPayEntryActivity.onPayFinishListener = listener;
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Loger.e(TAG, JSON.toJSONString(resp) + "onPayFinish, errCode = " + resp.errCode);

        // Only pay-type responses are reported and close the activity; a response of any other
        // type leaves it open and notifies no one.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (onPayFinishListener != null)
                onPayFinishListener.onFinish(resp.errCode, resp.errStr);
            this.finish();
        }
    }

    public interface OnPayFinishListener {
        void onFinish(int errCode, String errStr);
    }

}
