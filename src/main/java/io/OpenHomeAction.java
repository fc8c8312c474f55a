/*
 * A deferred navigation step: invoking it calls openCart on the captured BranchDeepLinkHandler's
 * navigator for the captured Activity, and returns Unit.
 */
package io;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenHomeAction extends Lambda implements Function0 {
    public final BranchDeepLinkHandler component;

    public final Activity activity;

    public OpenHomeAction(BranchDeepLinkHandler component, Activity activity) {
        super(0);
        this.component = component;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.component.navigator.openCart(this.activity);
        return Unit.INSTANCE;
    }
}
