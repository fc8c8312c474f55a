/*
 * Supplies the referring parameters for a launching activity as a single string result.
 */
package io;

import android.app.Activity;
import io.reactivex.Single;

public interface ReferringParamsSource {
    Single<String> extractReferringParams(Activity launcherActivity);
}
