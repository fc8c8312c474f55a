/*
 * A one-argument function that logs the incoming deep link through ErrorLogger, passes it to the
 * stored DeepLinkHandler with the stored Activity, and then finishes that Activity.
 */
package io;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.ErrorLogger;

public final class HandleDeepLinkAction extends Lambda implements Function1 {
    public final Activity activity;

    public final DeepLinkHandler handler;

    public HandleDeepLinkAction(DeepLinkHandler handler, Activity activity) {
        super(1);
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        String deepLink = (String) p1;
        ErrorLogger.logMessage("DeepLink", deepLink);
        DeepLinkHandler deepLinkHandler = this.handler;
        Intrinsics.checkNotNullExpressionValue(deepLink, "deepLink");
        deepLinkHandler.handleDeepLink(deepLink, this.activity);
        // finish runs only after handleDeepLink returns, so the handler can start navigation from
        // a live Activity. The Activity is closed whether the handler's boolean result was true or
        // false, and that result is ignored.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
