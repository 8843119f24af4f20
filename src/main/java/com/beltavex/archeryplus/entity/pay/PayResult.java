package com.beltavex.archeryplus.entity.pay;

import java.util.Map;

/**
 * Result of an Alipay payment as the SDK hands it back.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * A null map leaves both fields null; result is kept whole, unlike AuthResult, which parses
     * it.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
