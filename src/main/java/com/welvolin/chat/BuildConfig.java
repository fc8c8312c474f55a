package com.welvolin.chat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.welvolin.chat";
  public static final String BUILD_TYPE = "release";
  public static final String ITERABLE_KEY = "YOUR_ITERABLE_API_KEY";
  public static final String ITERABLE_PUSH_NAME = "Android-FCM-Integration";
  public static final String SENDBIRD_API_KEY = "YOUR_SENDBIRD_APP_ID";
  public static final String SALESFORCE_DEVELOPMENT_ID = "YOUR_SALESFORCE_DEPLOYMENT_ID";
  public static final String SALESFORCE_POD = "c.la3-c1-ph2.salesforceliveagent.com";
  public static final String SALESFORCE_ORG_ID = "YOUR_SALESFORCE_ORG_ID";
  public static final String SALESFORCE_BUTTON_ID = "YOUR_SALESFORCE_BUTTON_ID";
}
