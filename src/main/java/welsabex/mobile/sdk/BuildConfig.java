package welsabex.mobile.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "welsabex.mobile.sdk";
  public static final String BUILD_TYPE = "release";
}
