/*
 * Callback taking a JSON reply together with its request type tag.
 */
package com.payment.bharatmitra.network.listener;

import org.json.JSONObject;

public interface onResCustom {
    void onSuccess(JSONObject res, String requestType);
}
