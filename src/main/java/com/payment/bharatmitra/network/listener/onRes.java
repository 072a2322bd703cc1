/*
 * Callback taking one JSON reply with no request type.
 */
package com.payment.bharatmitra.network.listener;

import org.json.JSONObject;

public interface onRes {
    void onSuccess(JSONObject res);
}
