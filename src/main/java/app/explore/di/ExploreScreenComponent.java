/*
 * Builds the object graph behind OwnerProfileViewModel from an ExploreComponent and an activity.
 * Thin provider classes read each ExploreComponent accessor, index-selected factories turn them
 * into the AlertDialogs, OwnerRepository and AppVersionInfo providers, and all of them feed a
 * ViewModelFactory. Most providers are wrapped in DoubleCheck, so each such object is built once
 * per component. The constructor order matters, since every provider must already exist when the
 * next one captures it.
 */
package app.explore.di;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import app.bookingflow.FlowProviderFactory;
import app.di3.ActivityServiceProvider;
import app.injection.TrackerDependentFactory;
import app.ownerprofile.AlertDialogs;
import app.ownerprofile.OwnerRepository;
import app.ui.widget.ToastNotifier;

import dagger.internal.InstanceFactory;

import io.AppVersionInfo;

import java.util.Objects;

import navigation.RemoteConfigSource;
import ownerprofile.viewmodel.OwnerProfileViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExploreScreenComponent {
    /**
     * Cached provider of the AppVersionInfo, built from the activity by the shared activity
     * factory.
     */
    public Provider<AppVersionInfo> deepLinkProvider;
    public Provider<ToastNotifier> toastNotifierProvider;
    public InstanceFactory activityScope;
    /**
     * Cached AlertDialogs built by ExploreRepositoryFactory branch 0 from the activity and the
     * navigator.
     */
    public Provider<AlertDialogs> repositoryProvider;
    public AppNavigatorProvider navigatorFactory;
    public ResourcesProvider resourcesProviderHolder;

    /**
     * Cached: the first get builds the OwnerProfileViewModel and later gets return the same one.
     */
    public Provider<OwnerProfileViewModel> viewModelProvider;
    public RemoteConfigProvider parentComponent;
    public TrackerProvider trackerFactory;

    /**
     * Cached OwnerRepositoryImpl built from the remote config by ExploreServiceFactory branch 0.
     */
    public Provider<OwnerRepository> exploreRepositoryProvider;

    public ExploreScreenComponent(ExploreComponent exploreComponent, FragmentActivity activity) {
        this.resourcesProviderHolder = new ResourcesProvider(exploreComponent);

        Factory activityModuleFactory = InstanceFactory.create(activity);
        this.activityScope = (InstanceFactory) activityModuleFactory;

        this.navigatorFactory = new AppNavigatorProvider(exploreComponent);

        // navigatorFactory is assigned on the line above; reading the field any earlier would hand
        // the factory null.
        Provider<AlertDialogs> provider = DoubleCheck.provider(new ExploreRepositoryFactory(activityModuleFactory, navigatorFactory, 0));


        this.repositoryProvider = provider;
        this.parentComponent = new RemoteConfigProvider(exploreComponent);
        // parentComponent is set on the line above for the same reason.
        this.exploreRepositoryProvider = DoubleCheck.provider(new ExploreServiceFactory(parentComponent, 0));
        // The numeric argument selects which object the shared factory creates (0: AppVersionInfo).
        Provider<AppVersionInfo> deepLinkProvider = DoubleCheck.provider(new ActivityServiceProvider(this.activityScope, 0));


        this.deepLinkProvider = deepLinkProvider;
        this.trackerFactory = new TrackerProvider(exploreComponent);

        // Passed to ViewModelFactory as its analytics provider and kept only in this local
        // variable.
        Provider analyticsProvider = DoubleCheck.provider(new TrackerDependentFactory(trackerFactory, 3));


        this.viewModelProvider = DoubleCheck.provider(new ViewModelFactory(resourcesProviderHolder, repositoryProvider, exploreRepositoryProvider, parentComponent, deepLinkProvider, analyticsProvider));
        // Built last and not handed to the view model; it depends only on the activity instance.
        this.toastNotifierProvider = DoubleCheck.provider(new FlowProviderFactory(activityScope, 1));

    }

    public static final class AppNavigatorProvider implements Provider<AppNavigator> {
        public final ExploreComponent exploreComponent;

        public AppNavigatorProvider(ExploreComponent exploreComponent) {
            this.exploreComponent = exploreComponent;
        }

        /**
         * Each of the four provider classes asks the ExploreComponent again on every get and
         * throws NullPointerException with the shown message on null; caching comes only from the
         * DoubleCheck wrappers around the factories that use them.
         */
        @Override
        public final AppNavigator get() {
            AppNavigator exploreComponent = this.exploreComponent.navigator();
            Objects.requireNonNull(exploreComponent, "Cannot return null from a non-@Nullable component method");
            return exploreComponent;
        }
    }

    public static final class ResourcesProvider implements Provider<Resources> {
        public final ExploreComponent exploreComponent;

        public ResourcesProvider(ExploreComponent exploreComponent) {
            this.exploreComponent = exploreComponent;
        }

        @Override
        public final Resources get() {
            Resources exploreComponent = this.exploreComponent.resources();
            Objects.requireNonNull(exploreComponent, "Cannot return null from a non-@Nullable component method");
            return exploreComponent;
        }
    }

    public static final class TrackerProvider implements Provider<HcTracker> {
        public final ExploreComponent exploreComponent;

        public TrackerProvider(ExploreComponent exploreComponent) {
            this.exploreComponent = exploreComponent;
        }

        @Override
        public final HcTracker get() {
            HcTracker exploreComponent = this.exploreComponent.tracker();
            Objects.requireNonNull(exploreComponent, "Cannot return null from a non-@Nullable component method");
            return exploreComponent;
        }
    }

    public static final class RemoteConfigProvider implements Provider<RemoteConfigSource> {
        public final ExploreComponent exploreComponent;

        public RemoteConfigProvider(ExploreComponent exploreComponent) {
            this.exploreComponent = exploreComponent;
        }

        @Override
        public final RemoteConfigSource get() {
            RemoteConfigSource exploreComponent = this.exploreComponent.remoteConfig();
            Objects.requireNonNull(exploreComponent, "Cannot return null from a non-@Nullable component method");
            return exploreComponent;
        }
    }
}
