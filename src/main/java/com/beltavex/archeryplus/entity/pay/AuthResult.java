/*
 * Holds the outcome of an Alipay authorisation, worked out once in the constructor from the SDK's
 * raw map. The getters only read the fields the constructor set. resultStatus is copied straight
 * from the map. result_code and auth_code are picked out of the result entry, which is a string of
 * key=value pairs joined by "&".
 */
package com.beltavex.archeryplus.entity.pay;

import java.util.Map;

/**
 * Result of an Alipay authorisation as the SDK hands it back: resultStatus and result, with
 * result_code and auth_code taken out of the result string.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * A null map or a missing result entry returns early, so any field not reached stays null. If
     * a key appears twice, the later pair wins.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Pairs without '=' are skipped. Only the first '=' splits a pair, so a value may
            // itself hold '=': auth_code=a=b gives a=b.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // Quote stripping happens before the key is matched, and it touches only the value.
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    /**
     * Strips at most one leading and one trailing double quote, so "\"X\"" becomes X. A lone "\""
     * loses its leading quote and returns an empty string.
     */
    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
