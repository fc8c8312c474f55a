/*
 * A ReferringParamsSource that returns a lazy Single built with CallbackAdapter over the launcher
 * Activity. Nothing runs until a caller subscribes, and each new subscription evaluates that
 * Activity again.
 */
package io;

import android.app.Activity;

import app.callbacks.CallbackAdapter;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchLinkSourceImpact implements ReferringParamsSource {
    public LaunchLinkSourceImpact() {
        super();
    }

    @Override
    public final Single<String> extractReferringParams(Activity launcherActivity) {
        Intrinsics.checkNotNullParameter(launcherActivity, "launcherActivity");
        // The Activity is captured here, so the Single keeps a reference to it for as long as the
        // Single itself is held.
        Single appLinkSingle = Single.create(new CallbackAdapter(launcherActivity, 2));
        Intrinsics.checkNotNullExpressionValue(appLinkSingle, "create { emitter ->\n        val appLinkAction = launcherActivity.intent.action\n        val appLinkData = launcherActivity.intent.data\n        if (appLinkAction == Intent.ACTION_VIEW && appLinkData?.host?.contentEquals(launcherActivity.getString(R.string.IMPACT_HOST)) == true) {\n            emitter.onSuccess(appLinkData.toString())\n        } else {\n            emitter.onSuccess(\"\")\n        }\n    }");
        return appLinkSingle;
    }

}
