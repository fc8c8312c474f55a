/*
 * Builds the object graph for one activity and ends in a cached ProfileImageViewModel, taking
 * app-wide objects from a PartialDependencies instance. Five nested factories each forward one
 * PartialDependencies getter, throw NullPointerException on null, and cache nothing. The
 * constructor stacks DoubleCheck providers for Android Resources, the router, the repository,
 * analytics and the view model, so each exists at most once per ProfileComponent. Unlike the other
 * screen components, its view model factory takes a seventh input: a cached provider built from
 * the activity.
 */
package app.di6;

import android.app.Activity;
import android.content.res.Resources;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import analytics.upload.Analytics;
import app.auth.di.ApiResourcesFactory;
import app.auth.di.ManagerProvider;
import app.auth.di.UtilsProvider;
import dagger.internal.InstanceFactory;
import zalrivel.upload.MissingDocsSource;
import app.navigation3.AppRouter;
import profile.image.ProfileImageViewModel;
import navigation.RemoteConfigSource;
import app.di9.SingletonSwitchProvider;
import app.ui.widget.ToastNotifier;

import java.util.Objects;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ProfileComponent {
    public InstanceFactory activityInstance;
    public Provider<Resources> resourcesProvider;
    public Provider<AppRouter> navigatorProvider;
    public Provider<MissingDocsSource> zalriVelRepositoryProvider;
    public Provider<Analytics> analyticsProvider;
    /**
     * Callers read this after construction to get the view model. The fields are public and can be
     * changed, but reassigning one does not rebuild the providers already created from its old
     * value.
     */
    public Provider<ProfileImageViewModel> viewModelProvider;
    public NavigatorFactory navigatorFactory;
    public TrackerFactory trackerFactory;
    public RemoteConfigFactory remoteConfigFactory;
    public ToastFactory toastFactory;
    public AuthApolloClientFactory authApolloClientFactory;

    /**
     * Forwards getHcToast(); the tracker, remote config, navigator and Apollo client factories
     * repeat the same shape.
     */
    public static final class ToastFactory implements Provider {
        public final PartialDependencies appComponent;

        public ToastFactory(PartialDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            ToastNotifier hcToast = this.appComponent.getHcToast();
            Objects.requireNonNull(hcToast, "Cannot return null from a non-@Nullable component method");
            return hcToast;
        }
    }

    public static final class TrackerFactory implements Provider {
        public final PartialDependencies appComponent;

        public TrackerFactory(PartialDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            HcTracker tracker = this.appComponent.getTracker();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    public static final class RemoteConfigFactory implements Provider {
        public final PartialDependencies appComponent;

        public RemoteConfigFactory(PartialDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            RemoteConfigSource remoteConfig = this.appComponent.getRemoteConfig();
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    public static final class NavigatorFactory implements Provider {
        public final PartialDependencies appComponent;

        public NavigatorFactory(PartialDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppNavigator navigator = this.appComponent.getNavigator();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }

    public static final class AuthApolloClientFactory implements Provider {
        public final PartialDependencies appComponent;

        public AuthApolloClientFactory(PartialDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            ApolloClient authApolloClient = this.appComponent.getAuthApolloClient();
            Objects.requireNonNull(authApolloClient, "Cannot return null from a non-@Nullable component method");
            return authApolloClient;
        }
    }

    /**
     * PartialDependencies is the only source of app-wide objects, and FragmentComponent implements
     * it. Order matters: activityInstance, resourcesProvider and the factories are assigned before
     * the providers that read them.
     */
    public ProfileComponent(PartialDependencies partialDependencies, Activity activity) {
        InstanceFactory activityFactory = (InstanceFactory) InstanceFactory.create(activity);
        this.activityInstance = activityFactory;
        // Resources come from the activity instance rather than from PartialDependencies, and are
        // cached for this component.
        this.resourcesProvider = DoubleCheck.provider(new ApiResourcesFactory(activityFactory, 1));
        NavigatorFactory navigatorFactory = new NavigatorFactory(partialDependencies);
        this.navigatorFactory = navigatorFactory;
        this.navigatorProvider = DoubleCheck.provider(new ActivityFactory(this.activityInstance, navigatorFactory, 0));
        this.authApolloClientFactory = new AuthApolloClientFactory(partialDependencies);
        this.remoteConfigFactory = new RemoteConfigFactory(partialDependencies);
        // The third argument, a cached SingletonSwitchProvider over the Apollo client factory, is
        // kept in no field, so only RepositoryFactory can reach it.
        this.zalriVelRepositoryProvider = DoubleCheck.provider(new RepositoryFactory(this.authApolloClientFactory, this.remoteConfigFactory, DoubleCheck.provider(new SingletonSwitchProvider(this.authApolloClientFactory, 1))));
        this.toastFactory = new ToastFactory(partialDependencies);
        TrackerFactory trackerFactory = new TrackerFactory(partialDependencies);
        this.trackerFactory = trackerFactory;
        this.analyticsProvider = DoubleCheck.provider(new UtilsProvider(trackerFactory, 3));
        // The seven inputs come in a fixed order, and the last is a cached ManagerProvider over
        // the activity instance, held only here. The first viewModelProvider.get() calls
        // FrontLicenseFactory.get() once and caches the result as the ProfileImageViewModel; later
        // calls return that object.
        this.viewModelProvider = DoubleCheck.provider(new FrontLicenseFactory(this.resourcesProvider, this.navigatorProvider, this.zalriVelRepositoryProvider, this.toastFactory, this.analyticsProvider, this.remoteConfigFactory, DoubleCheck.provider(new ManagerProvider(this.activityInstance, 2))));
    }
}
