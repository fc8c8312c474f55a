/*
 * A Dagger factory that builds a new TosViewModel from six providers on each get. It first pulls
 * all six values in a fixed order, then checks each for null, and then passes them to the view
 * model's constructor. The factory caches nothing itself. TosComponent wraps it in DoubleCheck, so
 * in that graph the view model is built once.
 */
package tos.di;

import android.content.res.Resources;

import app.driver.SessionStore;

import app.registration.RegistrationTracker;

import app.user.update.TosNavigator;
import app.user.update.TosViewModel;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import app.tos.TosRepository;

public final class TosPresenterFactory implements Factory {
    public final Provider<SessionStore> userManagerProvider;
    public final Provider<Resources> resourcesProvider;
    public final Provider<TosNavigator> tosNavigatorProvider;
    public final Provider<TosRepository> tosRepositoryProvider;
    /**
     * TosComponent fills this with the cached RegistrationTosTracker provider.
     */
    public final Provider<RegistrationTracker> analyticsProvider;
    public final Provider<RemoteConfigSource> remoteConfigProvider;

    public TosPresenterFactory(
        Provider<SessionStore> userManagerProvider,
        Provider<Resources> resourcesProvider,
        Provider<TosNavigator> tosNavigatorProvider,
        Provider<TosRepository> tosRepositoryProvider,
        Provider<RegistrationTracker> analyticsProvider,
        Provider<RemoteConfigSource> remoteConfigProvider
    ) {
        this.userManagerProvider = userManagerProvider;
        this.resourcesProvider = resourcesProvider;
        this.tosNavigatorProvider = tosNavigatorProvider;
        this.tosRepositoryProvider = tosRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public final Object get() {
        // All six get calls happen before any null check, so every provider runs even if an
        // earlier one returned null.
        SessionStore userManager = userManagerProvider.get();
        Resources resources = resourcesProvider.get();
        TosNavigator tosNavigator = tosNavigatorProvider.get();
        TosRepository tosRepository = tosRepositoryProvider.get();
        RegistrationTracker analytics = analyticsProvider.get();
        RemoteConfigSource remoteConfig = remoteConfigProvider.get();

        // Kotlin's checkNotNull throws a NullPointerException naming the missing value. The first
        // null in this order is the one reported.
        Intrinsics.checkNotNull(userManager, "userManager");
        Intrinsics.checkNotNull(resources, "resources");
        Intrinsics.checkNotNull(tosNavigator, "tosNavigator");
        Intrinsics.checkNotNull(tosRepository, "tosRepository");
        Intrinsics.checkNotNull(analytics, "analytics");
        Intrinsics.checkNotNull(remoteConfig, "remoteConfig");

        // The argument order must match the TosViewModel constructor.
        return new TosViewModel(
            userManager,
            resources,
            tosNavigator,
            tosRepository,
            analytics,
            remoteConfig
        );
    }
}
