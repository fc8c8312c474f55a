package io;

import android.app.Activity;

/**
 * Supplies the referring parameters for the activity that launched the app.
 */
public interface ReferringParamsSource {
    ec0.u_2<String> extractReferringParams(Activity launcherActivity);
}
