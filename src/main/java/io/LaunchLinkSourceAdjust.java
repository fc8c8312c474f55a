/*
 * A ReferringParamsSource that builds, for the given launcher Activity, a Single driven by
 * ActionDispatcher and returns it unsubscribed. Nothing is read from the Activity until a caller
 * subscribes.
 */
package io;

import android.app.Activity;

import app.callbacks.ActionDispatcher;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchLinkSourceAdjust implements ReferringParamsSource {
    public LaunchLinkSourceAdjust() {
        super();
    }

    @Override
    public final Single<String> extractReferringParams(Activity launcherActivity) {
        Intrinsics.checkNotNullParameter(launcherActivity, "launcherActivity");
        // Single.create runs the ActionDispatcher emitter once per subscription, so each
        // subscriber re-evaluates the same Activity.
        Single appLinkSingle = Single.create(new ActionDispatcher(launcherActivity, 2));
        Intrinsics.checkNotNullExpressionValue(appLinkSingle, "create { emitter ->\n        val appLinkData = launcherActivity.intent.data\n        if ( appLinkData?.host?.contentEquals(launcherActivity.getString(R.string.ADJUST_HOST)) == true\n            || appLinkData?.host?.contentEquals(launcherActivity.getString(R.string.ADJUST_HOST_ALTERNATE)) == true ) {\n            emitter.onSuccess(appLinkData.toString())\n        } else {\n            emitter.onSuccess(\"\")\n        }\n    }");
        return appLinkSingle;
    }
}
