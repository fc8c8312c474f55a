/*
 * Builds the object graph for one activity and ends in a cached DriverLicenseViewModel, taking
 * app-wide objects from a FullDependencies instance. Six nested factories each forward one
 * FullDependencies getter and reject null with NullPointerException. They are uncached, so each
 * get() asks FullDependencies again. The constructor stacks DoubleCheck providers over them, so
 * the router, repository, analytics and view model are each created at most once per
 * DetailComponent. Unlike ActivityComponent, screen resources come from HcRes through res() rather
 * than from Android Resources.
 */
package app.di6;

import android.app.Activity;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import app.auth.di.NavigatorProvider;
import app.auth.di.PresenterProvider;
import app.auth.di.ServiceProvider;
import app.zalrivel.DriverLicenseViewModel;
import dagger.internal.InstanceFactory;
import zalrivel.upload.MissingDocsSource;
import app.navigation3.AppRouter;
import navigation.RemoteConfigSource;
import app.ui.widget.ToastNotifier;

import java.util.Objects;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DetailComponent {
    public InstanceFactory activityInstance;
    public Provider<DriverLicenseViewModel> viewModelProvider;
    public Provider<AppRouter> navigatorProvider;
    public Provider<MissingDocsSource> zalriVelRepositoryProvider;
    public NavigatorFactory navigatorFactory;
    public ResFactory resFactory;
    public AuthApolloClientFactory authApolloClientFactory;
    public RemoteConfigFactory remoteConfigFactory;
    public TrackerFactory trackerFactory;
    public ToastFactory toastFactory;

    /**
     * Forwards getHcToast(); the tracker, remote config, Apollo client and navigator factories
     * below follow the same pattern, each with its own getter.
     */
    public static final class ToastFactory implements Provider {
        public final FullDependencies appComponent;

        public ToastFactory(FullDependencies appComponent) {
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
        public final FullDependencies appComponent;

        public TrackerFactory(FullDependencies appComponent) {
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
        public final FullDependencies appComponent;

        public RemoteConfigFactory(FullDependencies appComponent) {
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
        public final FullDependencies appComponent;

        public AuthApolloClientFactory(FullDependencies appComponent) {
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
        public final FullDependencies appComponent;

        public NavigatorFactory(FullDependencies appComponent) {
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
     * Supplies HcRes from res(); it is passed on without a DoubleCheck wrapper, so each get()
     * calls res() again.
     */
    public static final class ResFactory implements Provider {
        public final FullDependencies appComponent;

        public ResFactory(FullDependencies appComponent) {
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
     * FullDependencies is the only source of app-wide objects; FragmentComponent implements that
     * interface and so can be passed here. Each field is assigned before the providers that read
     * it are built.
     */
    public DetailComponent(FullDependencies fullDependencies, Activity activity) {
        ResFactory resFactory = new ResFactory(fullDependencies);
        this.resFactory = resFactory;
        InstanceFactory activityFactory = (InstanceFactory) InstanceFactory.create(activity);
        this.activityInstance = activityFactory;
        NavigatorFactory navigatorFactory = new NavigatorFactory(fullDependencies);
        this.navigatorFactory = navigatorFactory;
        // activityFactory and navigatorFactory must both exist before this line; the resulting
        // AppRouter is cached for the life of this component.
        this.navigatorProvider = DoubleCheck.provider(new NavigatorProvider(activityFactory, navigatorFactory, 1));
        this.authApolloClientFactory = new AuthApolloClientFactory(fullDependencies);
        this.remoteConfigFactory = new RemoteConfigFactory(fullDependencies);
        // The repository is wired as in ActivityComponent: the Apollo client factory feeds both
        // the repository factory and an inline cached provider, whose value
        // ZalriVelRepositoryFactory reads as the DocumentUploader.
        this.zalriVelRepositoryProvider = DoubleCheck.provider(new ZalriVelRepositoryFactory(this.authApolloClientFactory, this.remoteConfigFactory, DoubleCheck.provider(new ServiceProvider(this.authApolloClientFactory, 4))));
        this.toastFactory = new ToastFactory(fullDependencies);
        TrackerFactory trackerFactory = new TrackerFactory(fullDependencies);
        this.trackerFactory = trackerFactory;
        // The analytics provider is created inline and kept in no field, so only the view model
        // provider can reach it. viewModelProvider caches whatever DetailViewModelFactory returns
        // on the first get(), and later calls return that same object.
        this.viewModelProvider = DoubleCheck.provider(new DetailViewModelFactory(this.resFactory, this.navigatorProvider, this.zalriVelRepositoryProvider, this.toastFactory, DoubleCheck.provider(new PresenterProvider(trackerFactory, 3)), this.remoteConfigFactory));
    }
}
