package com.welvolin.explore_car;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String WELVOLIN_ALGOLIA_API_KEY = "YOUR_ALGOLIA_API_KEY";
    public static final String WELVOLIN_ALGOLIA_CLIENT_ID = "YOUR_ALGOLIA_APP_ID";
    public static final String LIBRARY_PACKAGE_NAME = "com.welvolin.explore_car";
}
