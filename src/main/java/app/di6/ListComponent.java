/*
 * Builds the object graph for one activity and ends in a cached ResubmitViewModel, taking every
 * app-wide object from a ScreenDependencies instance. Six nested factories each forward one
 * ScreenDependencies getter, fail with NullPointerException on null, and cache nothing. The
 * constructor wraps the activity, then stacks DoubleCheck providers for the router, the
 * MissingDocsSource repository, analytics and the view model, so each is created at most once per
 * ListComponent. The shape matches DetailComponent. Here, though, the router and analytics come
 * from app.di9 providers, the repository from RepositoryFactory and the view model from
 * PresenterFactory.
 */
package app.di6;

import android.app.Activity;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import app.auth.di.ApiServiceProvider;
import dagger.internal.InstanceFactory;
import zalrivel.upload.MissingDocsSource;
import app.navigation3.AppRouter;
import navigation.RemoteConfigSource;
import app.aldenex.ResubmitViewModel;
import app.di9.ModuleSwitchProvider;
import app.di9.ServiceSwitchProvider;
import app.ui.widget.ToastNotifier;

import java.util.Objects;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ListComponent {
    public InstanceFactory activityInstance;
    public Provider<ResubmitViewModel> viewModelProvider;
    public Provider<AppRouter> navigatorProvider;
    public Provider<MissingDocsSource> zalriVelRepositoryProvider;
    public NavigatorFactory navigatorFactory;
    public ResFactory resFactory;
    public AuthApolloClientFactory authApolloClientFactory;
    public RemoteConfigFactory remoteConfigFactory;
    public TrackerFactory trackerFactory;
    public ToastFactory toastFactory;

    /**
     * Forwards getHcToast(); the tracker, remote config, Apollo client, navigator and resource
     * factories below repeat this shape, each with its own getter.
     */
    public static final class ToastFactory implements Provider {
        public final ScreenDependencies appComponent;

        public ToastFactory(ScreenDependencies appComponent) {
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
        public final ScreenDependencies appComponent;

        public TrackerFactory(ScreenDependencies appComponent) {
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
        public final ScreenDependencies appComponent;

        public RemoteConfigFactory(ScreenDependencies appComponent) {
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
        public final ScreenDependencies appComponent;

        public AuthApolloClientFactory(ScreenDependencies appComponent) {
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
        public final ScreenDependencies appComponent;

        public NavigatorFactory(ScreenDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppNavigator navigator = this.appComponent.getNavigator();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }

    /**
     * Supplies HcRes rather than Android Resources; it has no DoubleCheck wrapper, so each get()
     * calls res() again.
     */
    public static final class ResFactory implements Provider {
        public final ScreenDependencies appComponent;

        public ResFactory(ScreenDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            HcRes res = this.appComponent.res();
            Objects.requireNonNull(res, "Cannot return null from a non-@Nullable component method");
            return res;
        }
    }

    /**
     * ScreenDependencies is the only input besides the activity, and FragmentComponent implements
     * it. Each field is assigned before any provider built over it, since a field still null would
     * only fail on the first get().
     */
    public ListComponent(ScreenDependencies screenDependencies, Activity activity) {
        ResFactory resFactory = new ResFactory(screenDependencies);
        this.resFactory = resFactory;
        InstanceFactory activityFactory = (InstanceFactory) InstanceFactory.create(activity);
        this.activityInstance = activityFactory;
        NavigatorFactory navigatorFactory = new NavigatorFactory(screenDependencies);
        this.navigatorFactory = navigatorFactory;
        // The router combines the activity instance with the app navigator and is cached, so every
        // consumer in this component sees one AppRouter.
        this.navigatorProvider = DoubleCheck.provider(new ModuleSwitchProvider(activityFactory, navigatorFactory, 1));
        this.authApolloClientFactory = new AuthApolloClientFactory(screenDependencies);
        this.remoteConfigFactory = new RemoteConfigFactory(screenDependencies);
        // The inline cached provider over the Apollo client factory can be reached only through
        // the repository; RepositoryFactory also takes the Apollo client and remote config
        // factories directly.
        this.zalriVelRepositoryProvider = DoubleCheck.provider(new RepositoryFactory(this.authApolloClientFactory, this.remoteConfigFactory, DoubleCheck.provider(new ApiServiceProvider(this.authApolloClientFactory, 5))));
        this.toastFactory = new ToastFactory(screenDependencies);
        TrackerFactory trackerFactory = new TrackerFactory(screenDependencies);
        this.trackerFactory = trackerFactory;
        // The analytics provider wraps the tracker factory and exists only on this line. The first
        // viewModelProvider.get() calls PresenterFactory.get() once and caches its result; a
        // second get() returns that object without calling it again.
        this.viewModelProvider = DoubleCheck.provider(new PresenterFactory(this.resFactory, this.navigatorProvider, this.zalriVelRepositoryProvider, this.toastFactory, DoubleCheck.provider(new ServiceSwitchProvider(trackerFactory, 2)), this.remoteConfigFactory));
    }
}
