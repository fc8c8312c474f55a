package com.welvolin.utils;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.welvolin.utils";
  public static final String BUILD_TYPE = "release";
  public static final String INSTABUG_KEY = "YOUR_INSTABUG_KEY";
}
