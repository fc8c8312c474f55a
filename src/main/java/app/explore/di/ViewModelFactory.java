/*
 * Factory that builds a new OwnerProfileViewModel on each get from six providers, fetching every
 * input first and checking each for null before construction. ExploreScreenComponent wraps it in
 * DoubleCheck.provider, so that component hands out one view model.
 */
package app.explore.di;

import android.content.res.Resources;

import app.ownerprofile.AlertDialogs;
import app.ownerprofile.AnalyticsTracker;
import app.ownerprofile.OwnerRepository;
import io.AppVersionInfo;
import dagger.internal.Factory;
import navigation.RemoteConfigSource;
import ownerprofile.viewmodel.OwnerProfileViewModel;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory
        implements Factory {
    public final Provider<Resources> resources;
    public final Provider<AlertDialogs> navigator;
    public final Provider<OwnerRepository> repository;
    public final Provider<RemoteConfigSource> remoteConfig;
    public final Provider<AppVersionInfo> deepLinkCreator;
    /**
     * Each field is read only in get; its value is fetched again on every call, though cached
     * providers return the same object.
     */
    public final Provider<AnalyticsTracker> analytics;

    public ViewModelFactory(Provider<Resources> provider, Provider<AlertDialogs> provider2,
                            Provider<OwnerRepository> provider3, Provider<RemoteConfigSource> provider4,
                            Provider<AppVersionInfo> provider5, Provider<AnalyticsTracker> provider6) {

        this.resources = provider;
        this.navigator = provider2;
        this.repository = provider3;
        this.remoteConfig = provider4;
        this.deepLinkCreator = provider5;
        this.analytics = provider6;
    }

    @Override
    public final Object get() {
        // All six get calls run in field order before any null check, so each provider is asked
        // even when an earlier input is null.
        Resources resources = this.resources.get();
        AlertDialogs navigator = this.navigator.get();
        OwnerRepository repository = this.repository.get();
        RemoteConfigSource remoteConfig = this.remoteConfig.get();
        AppVersionInfo deepLinkCreator = this.deepLinkCreator.get();
        AnalyticsTracker analytics = this.analytics.get();


        // The first null input throws a NullPointerException naming its parameter, and no view
        // model is built.
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(deepLinkCreator, "deepLinkCreator");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        return new OwnerProfileViewModel(resources, navigator, repository, remoteConfig, deepLinkCreator, analytics);
    }

}
