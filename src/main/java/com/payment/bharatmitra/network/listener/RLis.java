/*
 * Callback NetworkCall reports to: parsed JSON on success, else status and message.
 */
package com.payment.bharatmitra.network.listener;

import org.json.JSONObject;

public interface RLis {
    void onSuccess(JSONObject res, String requestType);

    void onFail(String status, String msg, String requestType);
}
