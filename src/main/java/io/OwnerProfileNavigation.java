package io;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import navigation.NavSource;

/**
 * Deferred navigation that opens the owner profile of the owner id captured when the action was
 * created, as opened from a link.
 */
public final class OwnerProfileNavigation extends Lambda implements Function0 {
    public final BranchDeepLinkHandler component;
    public final Activity activity;
    public final String ownerId;

    public OwnerProfileNavigation(BranchDeepLinkHandler component, Activity activity, String ownerId) {
        super(0);
        this.component = component;
        this.activity = activity;
        this.ownerId = ownerId;
    }

    @Override
    public final Object invoke() {
        this.component.navigator.openOwnerDetail(this.activity, this.ownerId, NavSource.NAV_OWNER_DETAIL_FROM_DEEPLINK);
        return Unit.INSTANCE;
    }
}
