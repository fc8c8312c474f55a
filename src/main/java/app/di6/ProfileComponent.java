package app.di6;

import android.app.Activity;
import android.content.res.Resources;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import analytics.Analytics;
import app.auth.di.ApiResourcesFactory;
import app.auth.di.ManagerProvider;
import app.auth.di.UtilsProvider;
import ads2.RepositoryFactory;
import ads2.t40_2;
import zalrivel.upload.MissingDocsSource;
import app.navigation3.AppRouter;
import profile.image.ProfileImageViewModel;
import navigation.RemoteConfigSource;
import app.di9.SingletonSwitchProvider;
import toast.ToastPresenter;

import java.util.Objects;

/**
 * Wires the profile-image screen for one activity from PartialDependencies.
 */
public final class ProfileComponent {
    public t40_2 activityInstance;
    public kd0.a_2<Resources> resourcesProvider;
    public kd0.a_2<AppRouter> navigatorProvider;
    public kd0.a_2<MissingDocsSource> zalriVelRepositoryProvider;
    public kd0.a_2<Analytics> analyticsProvider;
    public kd0.a_2<ProfileImageViewModel> viewModelProvider;
    public NavigatorFactory navigatorFactory;
    public TrackerFactory trackerFactory;
    public RemoteConfigFactory remoteConfigFactory;
    public ToastFactory toastFactory;
    public AuthApolloClientFactory authApolloClientFactory;

    /**
     * Each nested factory re-reads PartialDependencies on every get() and rejects null with the
     * same message.
     */
    public static final class ToastFactory implements kd0.a_2 {
        public final PartialDependencies appComponent;

        public ToastFactory(PartialDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            ToastPresenter hcToast = this.appComponent.getHcToast();
            Objects.requireNonNull(hcToast, "Cannot return null from a non-@Nullable component method");
            return hcToast;
        }
    }

    public static final class TrackerFactory implements kd0.a_2 {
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

    public static final class RemoteConfigFactory implements kd0.a_2 {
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

    public static final class NavigatorFactory implements kd0.a_2 {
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

    public static final class AuthApolloClientFactory implements kd0.a_2 {
        public final PartialDependencies appComponent;

        public AuthApolloClientFactory(PartialDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            h5.c_2 authApolloClient = this.appComponent.getAuthApolloClient();
            Objects.requireNonNull(authApolloClient, "Cannot return null from a non-@Nullable component method");
            return authApolloClient;
        }
    }

    /**
     * The wrapped activity is shared by the resources, router and ManagerProvider inputs.
     */
    public ProfileComponent(PartialDependencies partialDependencies, Activity activity) {
        t40_2 activityFactory = (t40_2) t40_2.f(activity);
        this.activityInstance = activityFactory;
        // Selector 1 picks the resources variant from ApiResourcesFactory.
        this.resourcesProvider = jb0.a_2.a(new ApiResourcesFactory(activityFactory, 1));
        NavigatorFactory navigatorFactory = new NavigatorFactory(partialDependencies);
        this.navigatorFactory = navigatorFactory;
        this.navigatorProvider = jb0.a_2.a(new ActivityFactory(this.activityInstance, navigatorFactory, 0));
        this.authApolloClientFactory = new AuthApolloClientFactory(partialDependencies);
        this.remoteConfigFactory = new RemoteConfigFactory(partialDependencies);
        // The auth client factory feeds both the repository and the singleton switch provider with
        // selector 1.
        this.zalriVelRepositoryProvider = jb0.a_2.a(new RepositoryFactory(this.authApolloClientFactory, this.remoteConfigFactory, jb0.a_2.a(new SingletonSwitchProvider(this.authApolloClientFactory, 1))));
        this.toastFactory = new ToastFactory(partialDependencies);
        TrackerFactory trackerFactory = new TrackerFactory(partialDependencies);
        this.trackerFactory = trackerFactory;
        // Selector 3 picks the analytics variant built from the tracker.
        this.analyticsProvider = jb0.a_2.a(new UtilsProvider(trackerFactory, 3));
        // Unlike the other screens, this view model takes a seventh, activity-bound input from
        // ManagerProvider with selector 2.
        this.viewModelProvider = jb0.a_2.a(new ProfileImageViewModelFactory(this.resourcesProvider, this.navigatorProvider, this.zalriVelRepositoryProvider, this.toastFactory, this.analyticsProvider, this.remoteConfigFactory, jb0.a_2.a(new ManagerProvider(this.activityInstance, 2))));
    }
}
