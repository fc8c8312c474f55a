/*
 * Dependency component for an activity scope. It takes parent-level objects from AppDependencies,
 * together with the activity and three values passed in, and builds the rest lazily through
 * providers. The constructor wires the providers in dependency order. Wrapping a provider in
 * DoubleCheck makes it create its object once and return that same instance afterwards. The
 * navigator and resources getters go to the parent on every call and reject null, while the coupon
 * repository, utils and network getters come from the cached providers.
 */
package app.injection2;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.apollographql.apollo.ApolloClient;

import app.di.modules.CacheModuleProvider;
import app.di.modules.GeocoderProvider;
import app.di.modules.UtilsModuleProvider;

import app.di3.ServiceProvider;

import app.injection3.AppGraph;

import app.items2.IndexedValue;
import app.items2.ItemListSource;

import app.toolbar.views.HcToolbarHolder;

import app.ui.widget.ToastNotifier;

import dagger.internal.InstanceFactory;

import com.welvolin.utils.android.ResultPoster;

import com.lanletor.coremodule.core.HcRes;

import coupon.CouponSource;

import java.util.Objects;

import navigation.RemoteConfigSource;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppComponent implements AppGraph {
    public final AppDependencies parent;

    public final HcToolbarHolder session;
    public final ItemListSource config;
    public final IndexedValue settings;

    public Provider<Activity> activityProvider;
    public InstanceFactory activityRetainer;
    public Provider<ToastNotifier> networkProvider;
    public CacheProvider cacheProvider;
    public Provider<CouponSource> couponRepositoryProvider;
    public Provider<ResultPoster> utilsProvider;

    public AppComponent(
            AppDependencies parent,
            FragmentActivity activity,
            HcToolbarHolder session,
            ItemListSource config,
            IndexedValue settings
    ) {
        this.session = session;
        this.config = config;
        this.settings = settings;
        this.parent = parent;

        // Wraps the activity as a Factory so it can be handed to providers; the retainer field
        // keeps a reference to it.
        Factory asRetainer = InstanceFactory.create(activity);
        activityRetainer = (InstanceFactory) asRetainer;
        // activityProvider has to exist before the network and utils providers, because both take
        // it.
        Provider<Activity> activity2 = DoubleCheck.provider(new UtilsModuleProvider(asRetainer, 1));
        activityProvider = activity2;
        networkProvider = DoubleCheck.provider(new GeocoderProvider(activity2, 1));
        CacheProvider cacheProvider = new CacheProvider(parent);
        this.cacheProvider = cacheProvider;
        // ProviderFactory kind 0 casts whatever the cached ServiceProvider returns to
        // CouponRepository, so that provider must yield one. The result is wrapped in a
        // CouponRemoteSource and cached at this outer level as well.
        Provider<CouponSource> instance2 = DoubleCheck.provider(new ProviderFactory(DoubleCheck.provider(new ServiceProvider(cacheProvider, 1)), 0));
        this.couponRepositoryProvider = instance2;
        Provider<Activity> activityProvider = this.activityProvider;
        this.utilsProvider = DoubleCheck.provider(new CacheModuleProvider(activityProvider, 1));
    }

    @Override
    public final RemoteConfigSource getNavigator() {
        RemoteConfigSource remoteConfig = parent.remoteConfig();
        // Objects.requireNonNull throws NullPointerException with this message if the parent
        // returns null.
        Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
        return remoteConfig;
    }

    @Override
    public final HcRes getResources() {
        HcRes res = parent.getRes();
        Objects.requireNonNull(res, "Cannot return null from a non-@Nullable component method");
        return res;
    }

    @Override
    public final CouponSource getCouponRepository() {
        // Created on the first call and reused after that.
        return couponRepositoryProvider.get();
    }

    @Override
    public final IndexedValue getCacheStore() {
        // Returns the settings constructor argument unchanged.
        return settings;
    }

    @Override
    public final ItemListSource getConfig() {
        return config;
    }

    @Override
    public final HcToolbarHolder getSession() {
        return session;
    }

    @Override
    public final ResultPoster getUtils() {
        return utilsProvider.get();
    }

    @Override
    public final ToastNotifier getNetwork() {
        return networkProvider.get();
    }

    /**
     * Provider that asks the parent for its ApolloClient on every get, rejecting null; it does no
     * caching of its own.
     */
    public static final class CacheProvider implements Provider {
        public final AppDependencies dependencies;

        public CacheProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            ApolloClient authApolloClient = dependencies.getPreferences2();
            Objects.requireNonNull(authApolloClient, "Cannot return null from a non-@Nullable component method");
            return authApolloClient;
        }
    }
}
