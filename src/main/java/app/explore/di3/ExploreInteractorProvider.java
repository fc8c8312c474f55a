/*
 * Builds one of two unrelated objects from four injected providers, chosen by the kind fixed at
 * construction. Kind 0 reads a repository, HcRes, SessionStore and RemoteConfigSource and returns
 * an ExploreCarsInteractor. Every other kind reads a SessionStore, AppNavigator,
 * ReferringParamsListener and ImpactTracker. It then returns a DeepLinkHandlerRegistry that maps
 * three link sources to their handlers. get() keeps no cache, and ExploreSubcomponent wraps it in
 * DoubleCheck to share one interactor.
 */
package app.explore.di3;

import com.welvolin.explore_car.data.ExploreCarsRepository;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import dagger.internal.Factory;
import kotlin.collections.MapsKt;
import app.deeplink.api.ImpactTracker;
import exploredomain.ExploreCarsInteractor;
import javax.inject.Provider;
import io.ReferringParamsListener;
import io.DeepLinkRouter;
import io.ImpactDeepLinkHandler;
import io.LaunchLinkSourceImpact;
import io.DeepLinkHandlerRegistry;
import io.LaunchLinkSourceAdjust;
import io.BranchDeepLinkHandler;
import io.ReferringParamsExtractor;
import navigation.RemoteConfigSource;
import app.driver.SessionStore;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

// Kind 0 builds the explore cars interactor; any other kind builds the deep link router.
public final class ExploreInteractorProvider implements Factory {

    /**
     * The four providers are untyped and read positionally. Their meaning and the cast applied to
     * each depend on kind, so a wrong order only fails as a ClassCastException when get() runs.
     */
    public ExploreInteractorProvider(
        Provider repositoryOrUserManager,
        Provider hcResOrAppNavigator,
        Provider userManagerOrAnalytics,
        Provider remoteConfigOrImpactTracker,
        int kind) {

        this.kind = kind;
        this.repositoryOrUserManager = repositoryOrUserManager;
        this.hcResOrAppNavigator = hcResOrAppNavigator;
        this.userManagerOrAnalytics = userManagerOrAnalytics;
        this.remoteConfigOrImpactTracker = remoteConfigOrImpactTracker;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Kind 0 layout: slot one is the repository, two HcRes, three SessionStore and
                // four RemoteConfigSource.
                ExploreCarsRepository exploreCarsRepository = (ExploreCarsRepository) repositoryOrUserManager.get();
                HcRes hcRes = (HcRes) hcResOrAppNavigator.get();
                SessionStore userManager = (SessionStore) userManagerOrAnalytics.get();
                RemoteConfigSource remoteConfig = (RemoteConfigSource) remoteConfigOrImpactTracker.get();
                // Kotlin's checkNotNullParameter throws, naming the parameter, if a provider
                // returned null.
                Intrinsics.checkNotNullParameter(exploreCarsRepository, "exploreCarsRepository");
                Intrinsics.checkNotNullParameter(hcRes, "hcRes");
                Intrinsics.checkNotNullParameter(userManager, "userManager");
                Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");

                return new ExploreCarsInteractor(exploreCarsRepository, hcRes, userManager, remoteConfig);
            }
            default: {
                // The same slots are reinterpreted here: one SessionStore, two AppNavigator, three
                // ReferringParamsListener and four ImpactTracker. The one SessionStore goes to all
                // three handlers.
                SessionStore userManager = (SessionStore) repositoryOrUserManager.get();
                AppNavigator appNavigator = (AppNavigator) hcResOrAppNavigator.get();
                ReferringParamsListener analytics = (ReferringParamsListener) userManagerOrAnalytics.get();
                ImpactTracker impactTracker = (ImpactTracker) remoteConfigOrImpactTracker.get();
                Intrinsics.checkNotNullParameter(userManager, "userManager");
                Intrinsics.checkNotNullParameter(appNavigator, "appNavigator");
                Intrinsics.checkNotNullParameter(analytics, "analytics");
                Intrinsics.checkNotNullParameter(impactTracker, "impactTracker");

                // The three pairs map LaunchLinkSourceAdjust to DeepLinkRouter,
                // LaunchLinkSourceImpact to ImpactDeepLinkHandler and ReferringParamsExtractor to
                // BranchDeepLinkHandler. Every source and handler is created anew per get().
                Pair[] handlers = new Pair[3];
                LaunchLinkSourceAdjust launchLinkSource = new LaunchLinkSourceAdjust();
                DeepLinkRouter launchHandler = new DeepLinkRouter(userManager, appNavigator, analytics);
                handlers[0] = new Pair<>(launchLinkSource, launchHandler);
                LaunchLinkSourceImpact impactLinkSource = new LaunchLinkSourceImpact();
                ImpactDeepLinkHandler impactHandler = new ImpactDeepLinkHandler(userManager, impactTracker);
                handlers[1] = new Pair<>(impactLinkSource, impactHandler);
                ReferringParamsExtractor referringLinkSource = new ReferringParamsExtractor();
                BranchDeepLinkHandler referringHandler = new BranchDeepLinkHandler(userManager, appNavigator, analytics);
                handlers[2] = new Pair<>(referringLinkSource, referringHandler);
                // mapOf keeps the pairs in insertion order. If two sources compared equal, the
                // later pair would replace the earlier one and the map would hold fewer than three
                // entries.
                Map handlersBySource = MapsKt.mapOf(handlers);

                return new DeepLinkHandlerRegistry(handlersBySource);
            }
        }
    }

    /**
     * Set once in the constructor. It decides which branch of get() runs and how the four slots
     * are cast.
     */
    public final int kind;
    public final Provider repositoryOrUserManager;
    public final Provider hcResOrAppNavigator;
    public final Provider userManagerOrAnalytics;
    public final Provider remoteConfigOrImpactTracker;
}
