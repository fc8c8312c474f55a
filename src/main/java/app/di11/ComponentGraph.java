/*
 * Wires a small Dagger-style object graph by hand. Five provider adapters each read one object
 * from the supplied AppDependencies on every get, and ProviderFactory with kind 0 combines them
 * into an SsnViewModel. DoubleCheck.provider wraps that factory, so the view model is built on the
 * first get and the same instance is returned afterwards. The five inner providers keep no cache
 * and call through each time. A null from any dependency getter fails with a NullPointerException
 * carrying Dagger's standard message.
 */
package app.di11;

import app.bgc.flow.FlowNavigator;
import app.driver.SessionStore;
import bgc.analytics.AppSettings;
import com.welvolin.bgc.data.BgcRepository;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import navigation.RemoteConfigSource;
import ssn.SsnViewModel;
import java.util.Objects;

public final class ComponentGraph {

    /**
     * Kept for the graph's lifetime; every inner provider holds its own reference to this same
     * object.
     */
    public final AppDependencies dependencies;

    public RepositoryProvider repositoryProvider;

    public NavigatorProvider navigatorProvider;

    public AnalyticsProvider analyticsProvider;

    public UserManagerProvider userManagerProvider;

    public RemoteConfigProvider remoteConfigProvider;

    public Provider<SsnViewModel> bgcCheckrProvider;

    public ComponentGraph(AppDependencies dependencies) {

        this.dependencies = dependencies;

        // None of these providers is called here, so their build order doesn't matter; only the
        // argument order passed to ProviderFactory does.
        navigatorProvider = new NavigatorProvider(dependencies);

        repositoryProvider = new RepositoryProvider(dependencies);

        analyticsProvider = new AnalyticsProvider(dependencies);

        userManagerProvider = new UserManagerProvider(dependencies);

        remoteConfigProvider = new RemoteConfigProvider(dependencies);

        // Argument order must match ProviderFactory's kind-0 branch, which casts its first to
        // fifth providers to navigator, repository, analytics, user manager and remote config;
        // swapping two gives a ClassCastException on the first get.
        bgcCheckrProvider = DoubleCheck.provider(new ProviderFactory(
                navigatorProvider,
                repositoryProvider,
                analyticsProvider,
                userManagerProvider,
                remoteConfigProvider,
                0
        ));
    }

    /**
     * Each adapter forwards get to one AppDependencies getter without caching, so a getter that
     * returns a fresh object per call yields a fresh object per get.
     */
    public static final class NavigatorProvider implements Provider {

        public final AppDependencies dependencies;

        public NavigatorProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {

            FlowNavigator navigator = this.dependencies.getCheckrNavigator();
            // requireNonNull returns the value unchanged when it is non-null; a null throws
            // NullPointerException with this message.
            return Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class RepositoryProvider implements Provider {

        public final AppDependencies dependencies;

        public RepositoryProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {

            BgcRepository repository = this.dependencies.getBgcRepository();
            return Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class AnalyticsProvider implements Provider {

        public final AppDependencies dependencies;

        public AnalyticsProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {

            AppSettings analytics = this.dependencies.getAnalytics2();
            return Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class UserManagerProvider implements Provider {

        public final AppDependencies dependencies;

        public UserManagerProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {

            SessionStore manager = this.dependencies.getUserManager();
            return Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class RemoteConfigProvider implements Provider {

        public final AppDependencies dependencies;

        public RemoteConfigProvider(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {

            RemoteConfigSource configSource = this.dependencies.getRemoteConfig();
            return Objects.requireNonNull(configSource, "Cannot return null from a non-@Nullable component method");
        }
    }
}
