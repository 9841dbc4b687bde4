package cn.garnetro.rongxie.rx99dai.utils.alipay;

import java.util.Map;

/**
 * The result map Alipay's PayTask.payV2 answers (keys resultStatus, result, memo).
 */
public class PayResult {

    /**
     * "9000" when paid.
     */
    private String resultStatus;
    private String result;

    /**
     * A null map leaves both fields null, and so does a missing key, since Map.get answers null.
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
