/*
 * Assembles the graph behind the proof-of-residency view model from an AppDependencies host and an
 * Activity. The constructor does all the wiring once. Thin nested providers forward each host
 * accessor and reject null, and the activity is wrapped as an instance factory. These feed
 * factories wrapped in DoubleCheck, so each shared object is built on first get and then reused.
 * presenterFactory ends the chain: its get pulls the resources, router, repository, toast,
 * analytics and remote config it needs.
 */
package app.di6;

import android.app.Activity;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import zalrivel.upload.MissingDocsSource;
import app.navigation3.AppRouter;
import app.zalrivel.proofofresidency.ProofOfResiViewModel;
import dagger.internal.DoubleCheck;
import ads2.SegmentApiClient;

import java.util.Objects;

public final class MainComponent {
    public ResProvider resProvider;

    public NavigatorProvider navigatorProvider;

    public AuthApolloClientProvider authClientProvider;

    public RemoteConfigProvider remoteConfigProvider;

    public Provider<MissingDocsSource> repositoryFactory;

    public ToastProvider toastProvider;

    public TrackerProvider trackerProvider;

    /**
     * Returns the Activity passed to the constructor on every get, giving downstream factories
     * access to it.
     */
    public InstanceFactory activityLifecycle;

    /**
     * Cached provider of the AppRouter handed to SummaryFactory, built by a SegmentApiClient from
     * the activity and the navigator provider.
     */
    public Provider<AppRouter> navigatorFactory;

    public Provider<ProofOfResiViewModel> presenterFactory;

    public MainComponent(AppDependencies deps, Activity activityParam) {
        initialize(activityParam, deps);

    }

    private void initialize(final Activity activityParam, final AppDependencies deps) {
        this.resProvider = new ResProvider(deps);
        this.activityLifecycle = (InstanceFactory) InstanceFactory.create(activityParam);
        this.navigatorProvider = new NavigatorProvider(deps);
        // Must come after the two assignments above, because SegmentApiClient takes
        // activityLifecycle and navigatorProvider, which would otherwise still be null.
        this.navigatorFactory = DoubleCheck.provider(new SegmentApiClient(activityLifecycle, navigatorProvider));
        this.authClientProvider = new AuthApolloClientProvider(deps);
        this.remoteConfigProvider = new RemoteConfigProvider(deps);
        // Wrapping in DoubleCheck.provider means the repository graph is built lazily on
        // first get rather than here.
        this.repositoryFactory = DoubleCheck.provider(new RepositoryFactory(authClientProvider, remoteConfigProvider, DoubleCheck.provider(new app.auth.di.ApiServiceProvider(authClientProvider, 5))));
        this.toastProvider = new ToastProvider(deps);
        this.trackerProvider = new TrackerProvider(deps);
        // Must come last, since it reads resProvider, navigatorFactory, repositoryFactory,
        // toastProvider, trackerProvider and remoteConfigProvider, all assigned above. The
        // AnalyticsFactory with id 0 yields a DocumentUploadTracker, cached by its own
        // DoubleCheck.
        this.presenterFactory = DoubleCheck.provider(new SummaryFactory(resProvider, navigatorFactory, repositoryFactory, toastProvider, DoubleCheck.provider(new AnalyticsFactory(trackerProvider, 0)), remoteConfigProvider));

    }

    /**
     * Each nested provider below calls one AppDependencies accessor on every get, with no caching.
     * It turns a null result into a NullPointerException with the shared message.
     */
    public static final class ResProvider implements Provider {
        public final AppDependencies deps;

        public ResProvider(AppDependencies deps) {
            this.deps = deps;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(deps.res(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class NavigatorProvider implements Provider {
        public final AppDependencies deps;

        public NavigatorProvider(AppDependencies deps) {
            this.deps = deps;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(deps.getNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class AuthApolloClientProvider implements Provider {
        public final AppDependencies deps;

        public AuthApolloClientProvider(AppDependencies deps) {
            this.deps = deps;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(deps.getAuthApolloClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class RemoteConfigProvider implements Provider {
        public final AppDependencies deps;

        public RemoteConfigProvider(AppDependencies deps) {
            this.deps = deps;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(deps.getRemoteConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ToastProvider implements Provider {
        public final AppDependencies deps;

        public ToastProvider(AppDependencies deps) {
            this.deps = deps;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(deps.getHcToast(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class TrackerProvider implements Provider {
        public final AppDependencies deps;

        public TrackerProvider(AppDependencies deps) {
            this.deps = deps;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(deps.getTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
