/*
 * Default ActivityFinisher: rejects a null activity, then calls Activity.finish() on it.
 */
package app.auth.di;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultActivityFinisher implements ActivityFinisher {
  @Override
  public void finishActivity(Activity sourceActivity) {
    Intrinsics.checkNotNullParameter(sourceActivity, "sourceActivity");
    sourceActivity.finish();
  }
}
