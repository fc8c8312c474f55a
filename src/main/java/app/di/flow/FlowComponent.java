/*
 * Wires an object graph from an AppDependencies instance. Four small providers forward to its
 * getters, a tracker-based chain passes through two factories, and the results feed a
 * FlowViewModelFactory. Everything is built once in the constructor and kept in public fields.
 * Providers wrapped by DoubleCheck create their value on the first get and return that same
 * instance afterwards, so viewModelFactory yields one EligibilityViewModel per component. The four
 * forwarding providers are not cached and call the dependency getter on every get.
 */
package app.di.flow;

import app.di14.RetrofitFactory;

import eligibility.EligibilityViewModel;

import java.util.Objects;

import trackingdi.TrackingFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class FlowComponent {
    public ResourcesProvider resourcesProvider;
    public RemoteConfigProvider remoteConfigProvider;
    public NavigatorProvider navigatorProvider;
    public TrackerProvider trackerProvider;
    public Provider<EligibilityViewModel> viewModelFactory;

    public FlowComponent(AppDependencies dependenciesParam) {
        initialize(dependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppDependencies dependenciesParam) {
        // Assignment order matters: each provider field must be set before it is passed to a
        // factory below, because the factories receive the field's value at that moment.
        this.resourcesProvider = new ResourcesProvider(dependenciesParam);
        this.trackerProvider = new TrackerProvider(dependenciesParam);
        // Scoped chain: tracker -> tracking -> analytics
        Provider trackingProvider = DoubleCheck.provider(new TrackingFactory(trackerProvider, 1));
        // Wrapped in DoubleCheck, so its value is built on first use and reused afterwards. It
        // becomes the analytics argument of the view model factory, so it must yield an
        // EligibilityAnalytics at that point.
        Provider analyticsProvider = DoubleCheck.provider(new RetrofitFactory(trackingProvider, 1));
        this.remoteConfigProvider = new RemoteConfigProvider(dependenciesParam);
        this.navigatorProvider = new NavigatorProvider(dependenciesParam);
        this.viewModelFactory = DoubleCheck.provider(new FlowViewModelFactory(resourcesProvider, analyticsProvider, navigatorProvider, remoteConfigProvider));
    }

    public static final class ResourcesProvider implements Provider {
        public final AppDependencies component;

        public ResourcesProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            // Each forwarding provider calls the getter on every get and throws
            // NullPointerException with this message if the getter returns null.
            return Objects.requireNonNull(component.getResources(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class TrackerProvider implements Provider {
        public final AppDependencies component;

        public TrackerProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(component.getTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class NavigatorProvider implements Provider {
        public final AppDependencies component;

        public NavigatorProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(component.getNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class RemoteConfigProvider implements Provider {
        public final AppDependencies component;

        public RemoteConfigProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(component.getRemoteConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
