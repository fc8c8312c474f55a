/*
 * Turns a CoreDependencies instance into the interfaces the per-screen components take, so one
 * object can feed ActivityComponent, DetailComponent, ListComponent and ProfileComponent. Most
 * getters forward to a CoreDependencies method with a different name and throw
 * NullPointerException if it returns null. They cache nothing, so each call reaches
 * CoreDependencies again. The toast is the exception: it is built from the fragment activity and
 * held in a DoubleCheck provider, so one ToastNotifier is shared for the life of this component.
 */
package app.di6;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import analytics.upload.Analytics;
import app.forgotpassword.ProviderFactory;
import dagger.internal.InstanceFactory;
import app.navigation3.AppRouter;
import navigation.RemoteConfigSource;
import app.ui.widget.ToastNotifier;

import java.util.Objects;
import androidx.fragment.app.FragmentActivity;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The getter names these interfaces require differ from those of CoreDependencies: for example,
 * getNavigator() maps to navigator2() and res() maps to getRes().
 */
public final class FragmentComponent implements PartialDependencies, AppDependencies, ScreenDependencies, FullDependencies, AppComponent, TrackerComponent {
    public final CoreDependencies appComponent;
    public InstanceFactory activityInstance;
    public Provider<AppRouter> navigatorProvider;
    public Provider<Analytics> analyticsProvider;
    public Provider<ToastNotifier> hcToastProvider;
    public NavigatorFactory navigatorFactory;
    public TrackerFactory trackerFactory;

    public static final class NavigatorFactory implements Provider {
        public final CoreDependencies appComponent;

        public NavigatorFactory(CoreDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppNavigator navigator = this.appComponent.navigator2();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }

    public static final class TrackerFactory implements Provider {
        public final CoreDependencies appComponent;

        public TrackerFactory(CoreDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            HcTracker tracker = this.appComponent.tracker();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    public FragmentComponent(CoreDependencies appComponent, FragmentActivity fragmentActivity) {
        this.appComponent = appComponent;
        this.activityInstance = (InstanceFactory) InstanceFactory.create(fragmentActivity);
        // The inner DoubleCheck wraps a provider built from the activity instance, and the outer
        // one caches the ToastNotifier built from it, so both are created at most once per
        // FragmentComponent.
        this.hcToastProvider = DoubleCheck.provider(new ToastProviderFactory(DoubleCheck.provider(new ProviderFactory(this.activityInstance, 4)), 4));
        this.navigatorFactory = new NavigatorFactory(appComponent);
        this.navigatorProvider = DoubleCheck.provider(new RouterSwitchingFactory(this.activityInstance, this.navigatorFactory, 2));
        this.trackerFactory = new TrackerFactory(appComponent);
        this.analyticsProvider = DoubleCheck.provider(new TrackerProviderFactory(this.trackerFactory, 2));
    }

    @Override
    public final RemoteConfigSource getRemoteConfig() {
        RemoteConfigSource remoteConfig = this.appComponent.remoteConfig();
        Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
        return remoteConfig;
    }

    @Override
    public final HcTracker getTracker() {
        HcTracker tracker = this.appComponent.tracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        return tracker;
    }

    /**
     * The value of getPreferences2() on CoreDependencies is returned as the ApolloClient, which
     * the other components' Apollo client factories then pass to their repository factories.
     */
    @Override
    public final ApolloClient getAuthApolloClient() {
        ApolloClient authApolloClient = this.appComponent.getPreferences2();
        Objects.requireNonNull(authApolloClient, "Cannot return null from a non-@Nullable component method");
        return authApolloClient;
    }

    @Override
    public final AppNavigator getNavigator() {
        AppNavigator navigator = this.appComponent.navigator2();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public final HcRes res() {
        HcRes res = this.appComponent.getRes();
        Objects.requireNonNull(res, "Cannot return null from a non-@Nullable component method");
        return res;
    }

    /**
     * Returns the cached ToastNotifier, built on the first call; for example,
     * ActivityComponent.HcToastFactory and ListComponent.ToastFactory get the same instance when
     * both are given this component.
     */
    @Override
    public final ToastNotifier getHcToast() {
        return this.hcToastProvider.get();
    }
}
