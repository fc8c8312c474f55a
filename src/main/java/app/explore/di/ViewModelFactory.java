package app.explore.di;

import android.content.res.Resources;

import app.ownerprofile.AlertDialogs;
import app.ownerprofile.AnalyticsTracker;
import app.ownerprofile.OwnerRepository;
import io.AppVersionInfo;
import j3.a0_2;
import navigation.RemoteConfigSource;
import ownerprofile.viewmodel.OwnerProfileViewModel;

/**
 * Creates a new OwnerProfileViewModel on each get(). Only the providers are kept; their values are
 * not cached.
 */
public final class ViewModelFactory
        implements jb0.b_2 {
    public final kd0.a_2<Resources> resources;
    public final kd0.a_2<AlertDialogs> navigator;
    public final kd0.a_2<OwnerRepository> repository;
    public final kd0.a_2<RemoteConfigSource> remoteConfig;
    public final kd0.a_2<AppVersionInfo> deepLinkCreator;
    public final kd0.a_2<AnalyticsTracker> analytics;

    public ViewModelFactory(kd0.a_2<Resources> provider, kd0.a_2<AlertDialogs> provider2,
                            kd0.a_2<OwnerRepository> provider3, kd0.a_2<RemoteConfigSource> provider4,
                            kd0.a_2<AppVersionInfo> provider5, kd0.a_2<AnalyticsTracker> provider6) {

        this.resources = provider;
        this.navigator = provider2;
        this.repository = provider3;
        this.remoteConfig = provider4;
        this.deepLinkCreator = provider5;
        this.analytics = provider6;
    }

    @Override
    public final Object get() {
        // All six values are fetched before any check, so a provider that throws stops the build
        // before the null checks run.
        Resources resources = this.resources.get();
        AlertDialogs navigator = this.navigator.get();
        OwnerRepository repository = this.repository.get();
        RemoteConfigSource remoteConfig = this.remoteConfig.get();
        AppVersionInfo deepLinkCreator = this.deepLinkCreator.get();
        AnalyticsTracker analytics = this.analytics.get();


        // Each check names the constructor parameter, so a null value is reported by its role
        // rather than by provider.
        a0_2.e(resources, "resources");
        a0_2.e(navigator, "navigator");
        a0_2.e(repository, "repository");
        a0_2.e(remoteConfig, "remoteConfig");
        a0_2.e(deepLinkCreator, "deepLinkCreator");
        a0_2.e(analytics, "analytics");
        return new OwnerProfileViewModel(resources, navigator, repository, remoteConfig, deepLinkCreator, analytics);
    }

}
