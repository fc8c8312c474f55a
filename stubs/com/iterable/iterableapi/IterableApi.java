// Stand-in for the Iterable SDK's (not served) entry point: the one client instance and its in-app
// message manager, which the chat inbox's alerts read.
package com.iterable.iterableapi;

public final class IterableApi {
    public static final IterableApi instance = new IterableApi();

    private final IterableInAppManager inAppManager = new IterableInAppManager();

    public IterableInAppManager getInAppManager() {
        return inAppManager;
    }
}
