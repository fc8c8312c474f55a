package com.welvolin.deeplink;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int IMPACT_ACTION_TRACKER_ID = 0;
    public static final int IMPACT_APP_ID = 0;
    public static final String IMPACT_AUTH_TOKEN = "YOUR_IMPACT_AUTH_TOKEN";
    public static final int IMPACT_CAMPAIGN_ID = 0;
    public static final String IMPACT_CONVERSIONS_URL = "https://api.impactradius.com";
    public static final String IMPACT_PAGE_LOAD_URL = "https://trkapi.impact.com";
    public static final String IMPACT_SID = "YOUR_IMPACT_SID";
    public static final String LIBRARY_PACKAGE_NAME = "com.welvolin.deeplink";
}
