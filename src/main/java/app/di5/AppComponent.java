/*
 * Assembles a small Dagger-style object graph for one activity out of an AppDependencies instance.
 * Six nested Provider classes each forward get() to one AppDependencies method and throw
 * NullPointerException when it returns null. They cache nothing, so every get() asks the
 * dependencies again. The constructor wraps the activity as a constant provider and builds a
 * memoized ActivityProvider from it. It then hands all seven providers to a memoized
 * ChannelListFactory stored in factory. The activity is fixed at construction, so one instance
 * serves only that activity.
 */
package app.di5;

import android.app.Activity;

import app.analytics.AnalyticsTracker;

import payment.cardform.PaymentViewModel;

import com.welvolin.chat.channels.di.ActivityProvider;
import com.welvolin.chat.channels.di.ChannelListFactory;
import com.welvolin.utils.android.ResultPoster;

import navigation.RemoteConfigSource;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import app.navigation.NavigationHost;

import app.ui.widget.ToastNotifier;

import app.payments.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import java.util.Objects;

/**
 * Builds the add-card screen graph (PaymentViewModel) for one activity from app-level dependencies; each field
 * holds one provider and all are wired in the constructor.
 */
public final class AppComponent {
    /**
     * Constant provider wrapping the constructor's Activity; it feeds the memoized
     * ActivityProvider built in the constructor.
     */
    public InstanceFactory activityContext;
    public AnalyticsProvider analyticsProvider;
    public BusProvider busProvider;
    /**
     * Memoized through DoubleCheck: the first get() runs ChannelListFactory, and later calls
     * return that same PaymentViewModel instance.
     */
    public Provider<PaymentViewModel> factory;
    public final AppDependencies dependencies;
    public RepositoryProvider repositoryProvider;
    public SessionProvider sessionProvider;
    public StorageProvider storageProvider;
    public UtilsProvider utilsProvider;

    /**
     * Nested provider names follow the AppDependencies method they call, not the type they return:
     * this one yields the PaymentRepository from provideStorage.
     */
    public static final class StorageProvider
            implements Provider {
        public final AppDependencies dependencies;

        public StorageProvider(AppDependencies appdependencies) {
            dependencies = appdependencies;
        }

        @Override
        public final Object get() {
            PaymentRepository paymentrepository = dependencies.provideStorage();
            // Turns a null from the dependency into a NullPointerException at get() time instead
            // of letting null flow into a factory; every nested provider below does the same.
            Objects.requireNonNull(paymentrepository, "Cannot return null from a non-@Nullable component method");
            return paymentrepository;
        }
    }


    /**
     * Yields the ResultPoster from provideUtils.
     */
    public static final class UtilsProvider
            implements Provider {

        public final AppDependencies dependencies;

        @Override
        public final Object get() {
            ResultPoster resultposter = dependencies.provideUtils();
            Objects.requireNonNull(resultposter, "Cannot return null from a non-@Nullable component method");
            return resultposter;
        }

        public UtilsProvider(AppDependencies appdependencies) {
            dependencies = appdependencies;
        }
    }


    /**
     * Yields the AnalyticsTracker from provideRepository.
     */
    public static final class RepositoryProvider
            implements Provider {

        public final AppDependencies dependencies;

        @Override
        public final Object get() {
            AnalyticsTracker analyticstracker = dependencies.provideRepository();
            Objects.requireNonNull(analyticstracker, "Cannot return null from a non-@Nullable component method");
            return analyticstracker;
        }

        public RepositoryProvider(AppDependencies appdependencies) {
            dependencies = appdependencies;
        }
    }


    /**
     * Yields the NavigationHost from provideAnalytics.
     */
    public static final class AnalyticsProvider
            implements Provider {

        public final AppDependencies dependencies;

        @Override
        public final Object get() {
            NavigationHost navigationhost = dependencies.provideAnalytics();
            Objects.requireNonNull(navigationhost, "Cannot return null from a non-@Nullable component method");
            return navigationhost;
        }

        public AnalyticsProvider(AppDependencies appdependencies) {
            dependencies = appdependencies;
        }
    }


    /**
     * Yields the ToastNotifier from provideBus.
     */
    public static final class BusProvider
            implements Provider {

        public final AppDependencies dependencies;

        @Override
        public final Object get() {
            ToastNotifier toastnotifier = dependencies.provideBus();
            Objects.requireNonNull(toastnotifier, "Cannot return null from a non-@Nullable component method");
            return toastnotifier;
        }

        public BusProvider(AppDependencies appdependencies) {
            dependencies = appdependencies;
        }
    }


    /**
     * Yields the RemoteConfigSource from provideSession.
     */
    public static final class SessionProvider
            implements Provider {

        public final AppDependencies dependencies;

        @Override
        public final Object get() {
            RemoteConfigSource remoteconfigsource = dependencies.provideSession();
            Objects.requireNonNull(remoteconfigsource, "Cannot return null from a non-@Nullable component method");
            return remoteconfigsource;
        }

        public SessionProvider(AppDependencies appdependencies) {
            dependencies = appdependencies;
        }
    }


    public AppComponent(AppDependencies appdependencies, Activity activity) {
        dependencies = appdependencies;
        // The six adapters are created before the ChannelListFactory call at the end reads these
        // fields; a field still unassigned there would be passed as null.
        storageProvider = new StorageProvider(appdependencies);
        utilsProvider = new UtilsProvider(appdependencies);
        repositoryProvider = new RepositoryProvider(appdependencies);
        analyticsProvider = new AnalyticsProvider(appdependencies);
        busProvider = new BusProvider(appdependencies);
        sessionProvider = new SessionProvider(appdependencies);
        // Dagger's InstanceFactory.create rejects a null activity and otherwise returns a provider
        // that hands back this same activity on every get().
        Factory dependencyprovider = InstanceFactory.create(activity);
        activityContext = (InstanceFactory) dependencyprovider;
        // DoubleCheck memoizes the ActivityProvider, so its value is built at most once and then
        // shared.
        Provider activityProvider = DoubleCheck.provider(new ActivityProvider(dependencyprovider, 4));
        // Constructor arguments are positional, so ChannelListFactory receives the providers in
        // exactly this order; swapping two of them would hand the wrong object to its consumer.
        factory = DoubleCheck.provider(new ChannelListFactory(storageProvider, utilsProvider, repositoryProvider, analyticsProvider, busProvider, sessionProvider, activityProvider, 1));
    }
}
