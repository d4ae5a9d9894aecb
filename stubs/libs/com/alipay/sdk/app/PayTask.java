/*
 * Stand-in for the Alipay SDK's PayTask: not the real library; a billing stand-in written from the
 * app's callers (new PayTask(activity).payV2(orderInfo, showLoading)). It takes no payment: every
 * order answers unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order string; callers run it off the main thread.
 */
public class PayTask {

    /** Not 9000 (paid): the order stays unpaid. */
    private static final String UNPAID_STATUS = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", UNPAID_STATUS);
        result.put("result", "");
        result.put("memo", "Alipay stand-in: no payment is taken, the order stays unpaid");
        return result;
    }
}
