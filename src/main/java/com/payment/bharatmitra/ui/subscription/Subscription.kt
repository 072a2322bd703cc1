package com.payment.bharatmitra.ui.subscription

import android.content.Context
import com.payment.bharatmitra.app.AppPref

/**
 * A retailer whose last balance reply carried no paid subscription (stored by HomeFrag) is expired.
 */
fun Context.isRetailerExpired(): Boolean =
    AppPref.getValue(AppPref.USER_TYPE).equals("retailer", true) && !AppPref.getValueBool(AppPref.SUBSCRIPTION, false)
