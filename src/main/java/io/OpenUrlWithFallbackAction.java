/*
 * A no-argument function that, when run, opens the filter screen through the captured
 * BranchDeepLinkHandler's navigator, for the captured Activity and url.
 */
package io;

import android.app.Activity;

import com.lanletor.coremodule.core.AppNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenUrlWithFallbackAction extends Lambda implements Function0 {
    public final BranchDeepLinkHandler component;

    public final Activity activity;

    public final String url;

    public OpenUrlWithFallbackAction(BranchDeepLinkHandler component, Activity activity, String url) {
        super(0);
        this.component = component;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        AppNavigator navigator = this.component.navigator;
        Activity activity = this.activity;
        String url = this.url;
        // A null url is sent as the empty string, so openFilter never receives null from this
        // action.
        if (url == null) {
            url = "";
        }
        navigator.openFilter(activity, url);
        return Unit.INSTANCE;
    }
}
