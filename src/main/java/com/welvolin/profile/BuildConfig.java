package com.welvolin.profile;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.welvolin.profile";
  public static final String BUILD_TYPE = "release";
  public static final String BELSARO_API_HOST = "https://api.belsaro.com/v1";
  public static final String BELSARO_CUTOMIZATION_ID = "YOUR_BELSARO_CUSTOMIZATION_ID";
  public static final String BELSARO_LINK_KEY = "YOUR_BELSARO_LINK_KEY";
}
