/*
 * A Runnable that, when run, maps a stored tab index to a NavItem constant and hands it, along
 * with a stored Intent, to the activity's handleIntentExtras.
 */
package app.home;

import android.content.Intent;

import app.navigation2.NavItem;

import com.welvolin.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeNavigationTask implements Runnable {
    public final HomeActivity activity;
    public final int tabIndex;
    public final Intent intent;

    public HomeNavigationTask(HomeActivity activity, int tabIndex, Intent intent) {
        this.activity = activity;
        this.tabIndex = tabIndex;
        this.intent = intent;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        int tabIndex = this.tabIndex;
        Intent intent = this.intent;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The index is an ordinal into NavItem.values(); a value below 0 or at least the constant
        // count throws ArrayIndexOutOfBoundsException.
        NavItem navItem = NavItem.values()[tabIndex];
        HomeActivity.Companion companion = HomeActivity.Companion;
        activity.handleIntentExtras(navItem, intent);
    }
}
