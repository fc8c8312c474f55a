/*
 * Builds an ExploreCarsViewModel from eight typed providers, which ExploreComponent supplies.
 * get() fetches every dependency first, null-checks each under the view model's parameter name,
 * then constructs a new view model. It caches nothing itself, so ExploreComponent wraps it in
 * DoubleCheck to keep one instance. The generic Provider types fix what each slot holds at compile
 * time.
 */
package app.explore.di3;

import android.content.res.Resources;

import app.analytics5.Analytics;
import dagger.internal.Factory;
import com.welvolin.explore_car.domain.ExploreCarsUseCase;
import com.welvolin.explore_car.utils.ExploreNavigator;
import com.lanletor.location.HcLocationProvider;

import explore.map.ExploreCarsViewModel;
import javax.inject.Provider;
import navigation.RemoteConfigSource;
import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreViewModelFactory implements Factory {

    /**
     * Stores the eight providers without calling them, so building this factory creates no
     * dependencies. They are resolved only inside get().
     */
    public ExploreViewModelFactory(
        Provider<HcLocationProvider> locationProvider,
        Provider<ExploreCarsUseCase> exploreCarsUseCase,
        Provider<ToastNotifier> hcToast,
        Provider<ExploreNavigator> navigator,
        Provider<Analytics> evviTraAnalytics,
        Provider<SessionStore> userManager,
        Provider<RemoteConfigSource> remoteConfig,
        Provider<Resources> resources) {

        this.locationProvider = locationProvider;
        this.exploreCarsUseCase = exploreCarsUseCase;
        this.hcToast = hcToast;
        this.navigator = navigator;
        this.evviTraAnalytics = evviTraAnalytics;
        this.userManager = userManager;
        this.remoteConfig = remoteConfig;
        this.resources = resources;
    }

    @Override
    public final Object get() {
        // Reading all eight first means every upstream factory runs, and memoized ones cache their
        // results, even if a later check throws.
        HcLocationProvider rxLocationProvider = locationProvider.get();
        ExploreCarsUseCase exploreCarsUseCase = this.exploreCarsUseCase.get();
        ToastNotifier hcToast = this.hcToast.get();
        ExploreNavigator navigator = this.navigator.get();
        Analytics evviTraAnalytics = this.evviTraAnalytics.get();
        SessionStore userManager = this.userManager.get();
        RemoteConfigSource remoteConfig = this.remoteConfig.get();
        Resources resources = this.resources.get();
        // Each check throws naming its parameter, so a null from any provider is reported by name
        // before the constructor runs.
        Intrinsics.checkNotNullParameter(rxLocationProvider, "rxLocationProvider");
        Intrinsics.checkNotNullParameter(exploreCarsUseCase, "exploreCarsUseCase");
        Intrinsics.checkNotNullParameter(hcToast, "hcToast");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(evviTraAnalytics, "evviTraAnalytics");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(resources, "resources");

        return new ExploreCarsViewModel(
            rxLocationProvider, exploreCarsUseCase, hcToast, navigator, evviTraAnalytics,
            userManager, remoteConfig, resources
        );
    }

    /**
     * Final and set once. The generic types let get() skip the casts that the multi-kind factories
     * need.
     */
    public final Provider<HcLocationProvider> locationProvider;
    public final Provider<ExploreCarsUseCase> exploreCarsUseCase;
    public final Provider<ToastNotifier> hcToast;
    public final Provider<ExploreNavigator> navigator;
    public final Provider<Analytics> evviTraAnalytics;
    public final Provider<SessionStore> userManager;
    public final Provider<RemoteConfigSource> remoteConfig;
    public final Provider<Resources> resources;
}
