package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served). There is no Alipay here:
 * a payment is never made, so payV2 answers "not paid", the result Alipay gives when the user
 * leaves the payment (resultStatus 6001). Only a test may set another answer (setResultForTest).
 */
public class PayTask {

    private static Map<String, String> testResult;

    /**
     * The activity the Alipay payment screens would open over; nothing opens here.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Answers the result map Alipay returns (keys resultStatus, result, memo): "6001", the user
     * cancelled, unless a test set another answer.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Returns at once with no payment screen, unlike Alipay's payV2, which blocks until the
        // user finishes.
        Map<String, String> answer = new HashMap<>();
        Map<String, String> set = testResult;
        if (set != null) {
            answer.putAll(set);
        } else {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "用户中途取消");
        }
        return answer;
    }

    /**
     * Test only: the map every later payV2 answers (e.g. resultStatus "9000" for paid); null goes
     * back to "not paid". Never called by the app.
     */
    public static void setResultForTest(Map<String, String> result) {
        testResult = result == null ? null : new HashMap<>(result);
    }
}
