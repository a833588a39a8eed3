// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android 15.8.12), which cannot pay here:
// the served one turns away a call within 3 s of the last one (or of start-up) as repeated (5000), and
// otherwise tries Alipay's gateway for about 9 s before answering 4000. This one answers at once, unpaid
// (4000), unless a test has set the next answer with answerNext. Compiled after the SDK's classes
// are unpacked, it takes the served class's place.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The next answer set by a test, used once; null answers unpaid. */
    private static String sNextStatus;

    public PayTask(Activity activity) {
    }

    /** The SDK's result map: resultStatus ("9000" paid), result and memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // orderInfo and showPayLoading are ignored. Unlike the SDK, nothing is paid and no page
        // opens.
        String status = takeNextStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "处理成功" : "系统繁忙，请稍后再试");
        return result;
    }

    /** For tests only: the resultStatus of the next payV2 call, e.g. "9000" for paid. */
    public static synchronized void answerNext(String resultStatus) {
        sNextStatus = resultStatus;
    }

    private static synchronized String takeNextStatus() {
        String status = sNextStatus == null ? "4000" : sNextStatus;
        sNextStatus = null;
        return status;
    }
}
