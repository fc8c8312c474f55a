/*
 * Captures a BranchDeepLinkHandler and an Activity so navigation can run later. Invoking it calls
 * openIntro on the handler's navigator for that Activity and returns Unit.
 */
package io;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenProfileFromComponentAction extends Lambda implements Function0 {
    public final BranchDeepLinkHandler component;

    public final Activity activity;

    public OpenProfileFromComponentAction(BranchDeepLinkHandler component, Activity activity) {
        super(0);
        this.component = component;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.component.navigator.openIntro(this.activity);
        return Unit.INSTANCE;
    }
}
