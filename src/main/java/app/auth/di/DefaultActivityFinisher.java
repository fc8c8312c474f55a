package app.auth.di;

import android.app.Activity;

import j3.a0_2;

/**
 * Default finisher that simply finishes the given activity.
 */
public final class DefaultActivityFinisher implements ActivityFinisher {
  @Override
  public void finishActivity(Activity sourceActivity) {
    a0_2.e(sourceActivity, "sourceActivity");
    sourceActivity.finish();
  }
}
