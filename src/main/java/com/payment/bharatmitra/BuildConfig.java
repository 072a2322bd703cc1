package com.payment.bharatmitra;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.payment.bharatmitra";
}
