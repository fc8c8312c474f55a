package app.injection;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Provides what a screen graph takes from its activity; kind 1 is the activity's Resources. */
public final class ActivityProviderFactory implements Factory {
    public final Provider activityProvider;
    public final int kind;

    public ActivityProviderFactory(Provider activityProvider, int kind) {
        this.activityProvider = activityProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return ((Activity) activityProvider.get()).getResources();
    }
}
