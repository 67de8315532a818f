package com.zendenex.zendenex.zfbapi;

import java.util.Map;

/**
 * 支付宝 SDK payV2 返回的结果：resultStatus（"9000" 为支付成功）、result（同步返回的信息）
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
