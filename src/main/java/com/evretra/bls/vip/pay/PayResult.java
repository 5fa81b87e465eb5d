package com.evretra.bls.vip.pay;

import java.util.Map;

/**
 * The result map of an Alipay payV2 call, read by its keys: resultStatus ("9000" paid, "6001"
 * cancelled, others failed) and result.
 */
public class PayResult {

    private String resultStatus;
    private String result;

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
