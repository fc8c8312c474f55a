/*
 * Wires the per-activity dependency graph that yields a LocationSearchViewModel and a
 * LocationResultsAdapter. The constructor builds providers in dependency order from the given
 * activity and the app-wide AppComponent. Providers wrapped in DoubleCheck create their value once
 * and then return that cached instance. The four nested providers ask AppComponent again on every
 * get. Each of them throws NullPointerException if the component returns null, so missing
 * app-level objects fail at first use, not at construction.
 */
package app.di;

import android.app.Activity;
import android.content.res.Resources;

import com.welvolin.utils.android.HcCache;
import com.welvolin.utils.android.ResultPoster;
import com.lanletor.location.HcLocationProvider;

import dagger.internal.InstanceFactory;

import adapters.ResultsAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import injection.ActivityProvider;
import injection.AppUpdateContext;
import injection.ForgotPasswordParentProvider;
import injection.PermissionCheckerFactory;
import injection.ResourcesFactory;
import app.injection.SdkProviderFactory;

import com.welvolin.utils.android.PermissionChecker;
import location.pulse.LocationResultsAdapter;

import locationsearch.LocationSearchViewModel;
import locationsearch.PlacesSource;

import navigation.RemoteConfigSource;

import javax.inject.Provider;

import java.util.Objects;
import androidx.fragment.app.FragmentActivity;

public final class ActivityComponent {
    public InstanceFactory activityInstance;
    public Provider<Activity> activityProvider;
    public Provider<PlacesSource> repositoryProvider;
    public LocationProviderFactory locationProvider;
    public Provider<PermissionChecker> permissionCheckerProvider;
    public Provider<ResultPoster> resultPosterProvider;
    public ResourcesProvider resourcesProvider;
    public RemoteConfigProvider remoteConfigProvider;
    public CacheProvider cacheProvider;
    public Provider<LocationSearchViewModel> viewModelProvider;
    public Provider<LocationResultsAdapter> resultsAdapterProvider;

    public ActivityComponent(AppComponent appComponent, FragmentActivity activity) {
        // The activity itself becomes a constant factory that the activity-based providers below
        // derive from.
        Factory activityFactory = InstanceFactory.create(activity);
        activityInstance = (InstanceFactory) activityFactory;
        // activityProvider must be assigned here, before the permission checker, result poster and
        // owner providers read it.
        Provider activitySource = activityProvider = DoubleCheck.provider(new ActivityProvider(activityFactory, 5));
        // This provider is built from the activity source and feeds the SdkProviderFactory behind
        // the PlacesSource provider.
        Provider placesClientProvider = DoubleCheck.provider(new ResourcesFactory(activitySource, 4));
        repositoryProvider = DoubleCheck.provider(new SdkProviderFactory(placesClientProvider, 5));
        // Not wrapped in DoubleCheck, so each get fetches the location provider from AppComponent
        // anew; the same holds for resources, remote config and cache.
        locationProvider = new LocationProviderFactory(appComponent);
        permissionCheckerProvider = DoubleCheck.provider(new PermissionCheckerFactory(activityProvider, 5));
        resultPosterProvider = DoubleCheck.provider(new ForgotPasswordParentProvider(activityProvider, 5));
        Provider ownerProvider = DoubleCheck.provider(new AppUpdateContext(activityProvider, 2));
        ResourcesProvider resources = resourcesProvider = new ResourcesProvider(appComponent);
        RemoteConfigProvider remoteConfig = remoteConfigProvider = new RemoteConfigProvider(appComponent);
        CacheProvider cache = cacheProvider = new CacheProvider(appComponent);
        // Combines all eight providers; DoubleCheck makes this component hand out a single view
        // model instance.
        viewModelProvider = DoubleCheck.provider(new ViewModelFactory(repositoryProvider, locationProvider,
                permissionCheckerProvider, resultPosterProvider, ownerProvider, resources, remoteConfig, cache));
        // The adapter factory is a shared INSTANCE, but DoubleCheck still caches one adapter per
        // component.
        resultsAdapterProvider = DoubleCheck.provider(ResultsAdapterFactory.INSTANCE);
    }

    /**
     * Adapts AppComponent.remoteConfig to a Provider and rejects null with the message below.
     */
    public static final class RemoteConfigProvider implements Provider {

        public final AppComponent component;

        public RemoteConfigProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            RemoteConfigSource remoteConfig = component.remoteConfig();
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    public static final class ResourcesProvider implements Provider {

        public final AppComponent component;

        public ResourcesProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        /**
         * Same pattern for Resources, with no caching, so every call goes to the component.
         */
        @Override
        public final Object get() {
            Resources resources = component.resources();
            Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
            return resources;
        }
    }

    public static final class CacheProvider implements Provider {

        public final AppComponent component;

        public CacheProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            HcCache cache = component.getCache();
            Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable component method");
            return cache;
        }
    }

    /**
     * Feeds the view model's location dependency; a null HcLocationProvider throws here, at get
     * time.
     */
    public static final class LocationProviderFactory implements Provider {

        public final AppComponent component;

        public LocationProviderFactory(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            HcLocationProvider provider = component.getLocationProvider();
            Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
            return provider;
        }
    }
}
