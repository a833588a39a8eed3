package com.jalnolia.yxqd.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Wraps the result map returned by the Alipay SDK (keys resultStatus, result, memo).
 * A resultStatus of "9000" means the payment succeeded.
 */
public class AliPayResult implements Serializable {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves all three fields null; the getters then return null and toString prints
     * "null" inside the braces.
     */
    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // A missing key also gives null, so check resultStatus for null before comparing it with
        // "9000".
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
