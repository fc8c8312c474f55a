/*
 * Wires the object graph for one activity and ends in a cached ZalriVelViewModel. The constructor
 * wraps the activity in an InstanceFactory and turns five AppComponent getters into nested
 * Provider classes. It then layers DoubleCheck providers on top, so the resources, router,
 * repository, analytics and view model are each built at most once per ActivityComponent. The
 * nested factories are not cached, so each of their get() calls asks AppComponent again and throws
 * NullPointerException if it gets null. All setup happens in the constructor, and callers read the
 * public provider fields afterwards.
 */
package app.di6;

import android.app.Activity;
import android.content.res.Resources;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import analytics.upload.Analytics;
import app.auth.di.NavigatorProvider;
import app.auth.di.PresenterProvider;
import app.auth.di.ServiceProvider;
import dagger.internal.InstanceFactory;
import zalrivel.ZalriVelViewModel;
import zalrivel.upload.MissingDocsSource;
import app.navigation3.AppRouter;
import navigation.RemoteConfigSource;
import app.ui.widget.ToastNotifier;

import java.util.Objects;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityComponent {
    public InstanceFactory activityInstance;
    public Provider<Resources> resourcesProvider;
    public Provider<AppRouter> navigatorProvider;
    public Provider<MissingDocsSource> repositoryProvider;
    public Provider<Analytics> analyticsProvider;
    public NavigatorFactory navigatorFactory;
    public Provider<ZalriVelViewModel> viewModelProvider;
    public RemoteConfigFactory remoteConfigFactory;
    public AuthApolloClientFactory authApolloClientFactory;
    public TrackerFactory trackerFactory;
    public HcToastFactory hcToastFactory;

    /**
     * Turns one AppComponent getter into a raw Provider; the remote config, Apollo client,
     * navigator and tracker factories below repeat this shape with their own getter.
     */
    public static final class HcToastFactory implements Provider {
        public final AppComponent appComponent;

        public HcToastFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            ToastNotifier hcToast = this.appComponent.getHcToast();
            Objects.requireNonNull(hcToast, "Cannot return null from a non-@Nullable component method");
            return hcToast;
        }
    }

    public static final class RemoteConfigFactory implements Provider {
        public final AppComponent appComponent;

        public RemoteConfigFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            RemoteConfigSource remoteConfig = this.appComponent.getRemoteConfig();
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    public static final class AuthApolloClientFactory implements Provider {
        public final AppComponent appComponent;

        public AuthApolloClientFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            ApolloClient authApolloClient = this.appComponent.getAuthApolloClient();
            Objects.requireNonNull(authApolloClient, "Cannot return null from a non-@Nullable component method");
            return authApolloClient;
        }
    }

    public static final class NavigatorFactory implements Provider {
        public final AppComponent appComponent;

        public NavigatorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppNavigator navigator = this.appComponent.getNavigator();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }

    public static final class TrackerFactory implements Provider {
        public final AppComponent appComponent;

        public TrackerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            HcTracker tracker = this.appComponent.getTracker();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    /**
     * Steps run in dependency order: each field passed to a later provider is assigned first,
     * because a field not yet assigned is still null and a provider built over it would only fail
     * on its first get().
     */
    public ActivityComponent(AppComponent appComponent, Activity activity) {
        InstanceFactory activityFactory = (InstanceFactory) InstanceFactory.create(activity);
        this.activityInstance = activityFactory;
        this.resourcesProvider = DoubleCheck.provider(new ServiceProvider(activityFactory, 2));
        NavigatorFactory navigatorFactory = new NavigatorFactory(appComponent);
        this.navigatorFactory = navigatorFactory;
        // The router is built from both the activity instance and the app navigator, and
        // DoubleCheck makes the first AppRouter the only one this component hands out.
        this.navigatorProvider = DoubleCheck.provider(new NavigatorProvider(this.activityInstance, navigatorFactory, 1));
        this.authApolloClientFactory = new AuthApolloClientFactory(appComponent);
        this.remoteConfigFactory = new RemoteConfigFactory(appComponent);
        // The inner DoubleCheck over the Apollo-based provider is not stored in a field, so only
        // the repository can reach it; ZalriVelRepositoryFactory reads its value as the
        // DocumentUploader.
        this.repositoryProvider = DoubleCheck.provider(new ZalriVelRepositoryFactory(this.authApolloClientFactory, this.remoteConfigFactory, DoubleCheck.provider(new ServiceProvider(this.authApolloClientFactory, 4))));
        this.hcToastFactory = new HcToastFactory(appComponent);
        TrackerFactory trackerFactory = new TrackerFactory(appComponent);
        this.trackerFactory = trackerFactory;
        this.analyticsProvider = DoubleCheck.provider(new PresenterProvider(trackerFactory, 3));
        // Example: the first viewModelProvider.get() runs ViewModelFactory.get(), which triggers
        // the first get() of the cached resources, router, repository and analytics providers; a
        // second call returns that same view model without touching any of them.
        this.viewModelProvider = DoubleCheck.provider(new ViewModelFactory(this.resourcesProvider, this.navigatorProvider, this.repositoryProvider, this.hcToastFactory, this.analyticsProvider, this.remoteConfigFactory));
    }
}
