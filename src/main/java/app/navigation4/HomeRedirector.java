/*
 * Implements ActivityFinisher by closing the given activity and opening HomeActivity from it. The
 * constructor ignores its DefaultActivityFinisher argument.
 */
package app.navigation4;

import android.app.Activity;
import android.content.Intent;

import com.welvolin.home.HomeActivity;

import app.auth.di.ActivityFinisher;
import app.auth.di.DefaultActivityFinisher;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRedirector implements ActivityFinisher {
    @Override
    public final void finishActivity(Activity sourceActivity) {
       Intrinsics.checkNotNullParameter(sourceActivity, "sourceActivity");
        // finish() only schedules the close, so the activity is still a usable Context for the
        // Intent and startActivity that follow.
        sourceActivity.finish();
        sourceActivity.startActivity(new Intent(sourceActivity, HomeActivity.class));
    }

    public HomeRedirector(DefaultActivityFinisher defaultActivityFinisher) {
    }
}
