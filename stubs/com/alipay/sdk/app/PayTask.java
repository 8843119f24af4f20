/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). There is no Alipay app or cashier
 * here: every payment answers resultStatus "6001" (the user left the cashier), so nothing is paid.
 * A test may set the answer of the next payment with setNextResult.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String nextStatus;
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /**
     * The resultStatus the next payV2 answers once ("9000" paid, "6001" cancelled, "4000" failed).
     */
    public static synchronized void setNextResult(String resultStatus) {
        nextStatus = resultStatus;
    }

    /**
     * The order string of the last payment asked for, or null.
     */
    public static synchronized String getLastOrderInfo() {
        return lastOrderInfo;
    }

    /**
     * isShowPayLoading is ignored and no loading dialog or cashier is shown, unlike the Alipay
     * SDK.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status;
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            status = nextStatus == null ? "6001" : nextStatus;
            nextStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }
}
