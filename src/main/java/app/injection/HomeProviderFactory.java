/*
 * Two bindings share one delegate, whose value type depends on kind. Any kind other than 1 is
 * treated as the build config case, so that delegate must yield an AppBuildConfig or the cast
 * throws. checkNotNullParameter throws on a null value before the value is used.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;

import com.lanletor.coremodule.core.AppBuildConfig;

import app.navigation5.AppNavigatorImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 1 gives the home activity as the screen's Context; kind 2 builds the app's navigator from
 * the build config.
 */
public final class HomeProviderFactory implements Factory {
    public final Provider delegate;
    public final int kind;

    public HomeProviderFactory(Provider delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // For kind 1 the activity itself is returned; the cast to Context only widens the type and
        // creates nothing.
        if (kind == 1) {
            Activity activity = (Activity) delegate.get();
            Intrinsics.checkNotNullParameter(activity, "activity");
            return (Context) activity;
        }
        AppBuildConfig buildConfig = (AppBuildConfig) delegate.get();
        Intrinsics.checkNotNullParameter(buildConfig, "appBuildConfig");
        return new AppNavigatorImpl(buildConfig);
    }
}
