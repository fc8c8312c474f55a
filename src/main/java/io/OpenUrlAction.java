/*
 * Holds a handler, an Activity and a url until invoked, then calls openSettings on the handler's
 * navigator with them. Unlike OpenUrlWithFallbackAction, it passes the url on without replacing
 * null.
 */
package io;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenUrlAction extends Lambda implements Function0 {
    public final BranchDeepLinkHandler component;

    public final Activity activity;

    public final String url;

    public OpenUrlAction(BranchDeepLinkHandler component, Activity activity, String url) {
        super(0);
        this.component = component;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        this.component.navigator.openSettings(this.activity, this.url);
        return Unit.INSTANCE;
    }
}
