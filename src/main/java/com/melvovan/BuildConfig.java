package com.melvovan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melvovan";
  public static final String BUILD_TYPE = "release";
  public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
  public static final String APP_AUTH_CLIENT_SECRET = "YOUR_APP_AUTH_CLIENT_SECRET";
  public static final String ITERABLE_API_KEY = "YOUR_ITERABLE_API_KEY";
  public static final String NEWRELIC_TOKEN = "YOUR_NEWRELIC_TOKEN";
  public static final String LD_MOBILE_KEY = "YOUR_LD_MOBILE_KEY";
  public static final String APP_AUTH_REDIRECT_URI = "com.melvovan.checkout:/oauth2redirect";
  public static final boolean ENABLE_ANALYTICS = true;
  public static final boolean ENABLE_NEWRELIC = true;
  public static final String BUILD_VARIANT = "RELEASE";
  public static final int VERSION_CODE = 302;
  public static final String VERSION_NAME = "7.4.0203";
}
