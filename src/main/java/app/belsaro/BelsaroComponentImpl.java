/*
 * Builds the provider graph for one Belsaro screen from BelsaroActivityDependencies and an
 * activity, ending in a cached BelsaroIntroViewModel. The constructor wires providers in
 * dependency order, so each provider exists before anything that takes it as input is built.
 * DoubleCheck-wrapped providers keep their first result. The nested providers call through to the
 * dependencies object on every get and reject null with a NullPointerException. The view model is
 * built on the first viewModelProvider.get call, which pulls the repository, navigator, analytics
 * listener, toast, resources and remote config through this graph.
 */
package app.belsaro;

import android.app.Activity;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import app.analytics.events.BelsaroEventListener;
import app.quanevel.BelsaroTokenRepository;
import com.apollographql.apollo.ApolloClient;
import app.di.modules.AuthModuleProvider;
import app.di.modules.CacheModuleProvider;
import app.di3.ServiceProvider;
import app.driver.SessionStore;
import app.injection2.ProviderFactory;
import app.ui.widget.ToastNotifier;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import navigation.RemoteConfigSource;

import java.util.Objects;

/**
 * Wires the Belsaro intro view model and its collaborators for one activity.
 */
public final class BelsaroComponentImpl implements BelsaroScope {

    /**
     * The same InstanceFactory around the activity feeds both the navigator factory and the
     * resources provider.
     */
    public  InstanceFactory activityModule;
    public Provider<BelsaroIntroViewModel> viewModelProvider;

    /**
     * Cached, so the view model and any other reader share one AppBelsaroNavigator bound to this
     * activity.
     */
    public Provider<BelsaroNavigator> belsaroNavigatorProvider;

    public Provider<BelsaroTokenRepository> profileRepositoryProvider;
    public  CoreComponentProvider coreComponentProvider;
    public  RemoteConfigProvider remoteConfigProvider;

    public  Provider<BelsaroEventListener> belsaroAnalyticsProvider;
    public  ToastProvider toastProvider;
    public AnalyticsTrackerProvider analyticsTrackerProvider;

    public UserManagerProvider userManagerProvider;
    public AppNavigatorProvider appNavigatorProvider;


    public BelsaroComponentImpl(BelsaroActivityDependencies dependencies,  Activity activity) {
        coreComponentProvider = new CoreComponentProvider(dependencies);
        Provider cacheProvider = DoubleCheck.provider(new CacheModuleProvider(
                coreComponentProvider,3));
        // The cache provider and the repository are both wrapped in DoubleCheck, so every get of
        // profileRepositoryProvider returns the first repository built.
        this.profileRepositoryProvider = DoubleCheck.provider(new ServiceProvider(cacheProvider,3));
        // Dagger's InstanceFactory.create rejects a null activity, so a null fails here in the
        // constructor.
        Factory activityFactory = InstanceFactory.create(activity);
        this.activityModule = (InstanceFactory) activityFactory;
        appNavigatorProvider = new AppNavigatorProvider(dependencies);
        // BelsaroNavigatorFactory.get casts the activity to FragmentActivity. An activity of any
        // other kind makes the first navigator request throw ClassCastException.
        Provider navigatorProvider = DoubleCheck.provider(new BelsaroNavigatorFactory(activityFactory,appNavigatorProvider));
        this.belsaroNavigatorProvider  = navigatorProvider;
        userManagerProvider = new UserManagerProvider(dependencies);

        analyticsTrackerProvider=new AnalyticsTrackerProvider(dependencies);
        // The analytics listener is cached and built from the tracker, so the tracker is fetched
        // through this chain only when the listener is first created.
        belsaroAnalyticsProvider = DoubleCheck.provider(new AuthModuleProvider(analyticsTrackerProvider,2));
        // Not cached here: each get asks dependencies.getToast. When dependencies is a
        // BelsaroActivityComponent, that call returns its own cached per-activity toast.
        toastProvider = new ToastProvider(dependencies);
        // Resources come from the activity factory and are cached after the first read.
        Provider resourcesProvider = DoubleCheck.provider(new ProviderFactory( activityModule, 1));
        remoteConfigProvider = new RemoteConfigProvider(dependencies);
        // The view model is cached, so BelsaroResultHandler and the screen share one instance and
        // its state.
        this.viewModelProvider = DoubleCheck.provider(new BelsaroViewModelFactory(profileRepositoryProvider, belsaroNavigatorProvider, userManagerProvider, belsaroAnalyticsProvider, toastProvider,  resourcesProvider, remoteConfigProvider));
     }
    /**
     * Supplies the Apollo client for the cache provider. A null from dependencies becomes a
     * NullPointerException at get time.
     */
    public static final class CoreComponentProvider implements Provider {
        public final BelsaroActivityDependencies dependencies;
        public CoreComponentProvider(BelsaroActivityDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ApolloClient coreComponent = this.dependencies.getCoreComponent();
            Objects.requireNonNull(coreComponent, "Cannot return null from a non-@Nullable component method");
            return coreComponent;
        }
    }

    /**
     * Read by BelsaroViewModelFactory each time it builds a view model. Because the view model is
     * cached, this is normally read once per component.
     */
    public static final class UserManagerProvider implements Provider {
        public  final BelsaroActivityDependencies dependencies;
        public UserManagerProvider(BelsaroActivityDependencies dependencies) {
            this.dependencies = dependencies;
        }
        @Override
          public Object get() {
            SessionStore   userManager = this.dependencies.getUserManager();
            Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
            return userManager;
        }
    }

    /**
     * Feeds BelsaroNavigatorFactory, which is itself cached, so in practice this is read once.
     */
    public static final class AppNavigatorProvider implements Provider {
        public  final BelsaroActivityDependencies dependencies;
        public AppNavigatorProvider(BelsaroActivityDependencies dependencies) {
            this.dependencies = dependencies;
        }
        @Override
          public Object get() {
            final AppNavigator   navigator = this.dependencies.getNavigator();
             Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }

    /**
     * Its only consumer here is the cached analytics listener.
     */
    public static final class AnalyticsTrackerProvider implements Provider {
        public  final BelsaroActivityDependencies dependencies;
        public AnalyticsTrackerProvider(BelsaroActivityDependencies dependencies) {
            this.dependencies = dependencies;
        }
        @Override
          public Object get() {
           final HcTracker   tracker = this.dependencies.getTracker();
             Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }



    /**
     * Reads the activity-scoped toast from BelsaroActivityComponent.
     */
    public static final class ToastProvider implements Provider {
        public  final BelsaroActivityDependencies dependencies;
        public ToastProvider(BelsaroActivityDependencies dependencies) {
            this.dependencies = dependencies;
        }
        @Override
          public Object get() {
           final ToastNotifier   toast = this.dependencies.getToast();
             Objects.requireNonNull(toast, "Cannot return null from a non-@Nullable component method");
            return toast;
        }
    }

    /**
     * Read when the view model is built. The view model reads all of its remote flags in its
     * constructor.
     */
    public static final class RemoteConfigProvider implements Provider {
        public  final BelsaroActivityDependencies dependencies;
        public RemoteConfigProvider(BelsaroActivityDependencies dependencies) {
            this.dependencies = dependencies;
        }
        @Override
          public Object get() {
           final RemoteConfigSource   remoteConfig = this.dependencies.getRemoteConfig();
             Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }
}
