/*
 * Contract for handling a deep link string and for replaying one that was deferred earlier.
 */
package io;

import android.app.Activity;

public interface DeepLinkHandler {
    boolean handleDeepLink(String deepLink, Activity fromActivity);

    void handlePendingDeepLink(Activity fromActivity);
}
