/*
 * A deferred navigation step holding a BranchDeepLinkHandler, an Activity and a coupon code. When
 * invoked, it opens the BGC check screen through the handler's navigator, passing the code on
 * without a null check.
 */
package io;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenCouponFromImpactAction extends Lambda implements Function0 {
    public final BranchDeepLinkHandler component;

    public final Activity activity;

    public final String couponCode;

    public OpenCouponFromImpactAction(BranchDeepLinkHandler component, Activity activity, String couponCode) {
        super(0);
        this.component = component;
        this.activity = activity;
        this.couponCode = couponCode;
    }

    @Override
    public final Object invoke() {
        this.component.navigator.openBgcCheck(this.activity, this.couponCode);
        return Unit.INSTANCE;
    }
}
