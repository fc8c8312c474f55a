package com.salesforce.android.knowledge.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.salesforce.android.knowledge.core";
  public static final String LIBRARY_PACKAGE_NAME = "com.salesforce.android.knowledge.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "4.3.4";
  public static final String BUILD_DATE = "4 March 2020";
  public static final String GIT_SHA = "bf213fc6";
}
