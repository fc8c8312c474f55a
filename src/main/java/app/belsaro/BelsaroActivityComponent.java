/*
 * Implements BelsaroActivityDependencies on top of BelsaroDependencies and adds a ToastNotifier
 * built from one activity. Five getters forward to BelsaroDependencies methods whose names differ:
 * getCoreComponent reads getPreferences2 and getNavigator reads navigator2. Each forwarding getter
 * re-reads its source on every call and throws NullPointerException if that returns null. Only the
 * toast is cached, so one component always hands out the same ToastNotifier.
 */
package app.belsaro;

import androidx.fragment.app.FragmentActivity;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import activity.ActivityProvider;
import com.apollographql.apollo.ApolloClient;
import app.driver.SessionStore;
import app.explore.di3.NavigatorProvider;
import app.ui.widget.ToastNotifier;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import navigation.RemoteConfigSource;

import java.util.Objects;

/**
 * Adapts BelsaroDependencies to the activity interface and adds a toast notifier scoped to the
 * given activity.
 */
public final class BelsaroActivityComponent implements BelsaroActivityDependencies {
    public final BelsaroDependencies dependencies;
    public InstanceFactory activityModule;
    public Provider<ToastNotifier> toastProvider;

    /**
     * The toast chain is lazy. The activity is wrapped in an InstanceFactory, the ActivityProvider
     * and NavigatorProvider layers are each cached by DoubleCheck, and no toast exists until the
     * first getToast call.
     */
    public BelsaroActivityComponent(BelsaroDependencies dependencies, FragmentActivity activityContext) {
        this.dependencies = dependencies;
        Provider provider;
        provider = InstanceFactory.create(activityContext);
        this.activityModule = (InstanceFactory) provider;
        // The provider variable is reused. The NavigatorProvider on the next line must receive
        // this cached ActivityProvider, not the raw activity factory, so the reassignment has to
        // happen first.
        provider = DoubleCheck.provider(new ActivityProvider(provider,2));
        this.toastProvider = DoubleCheck.provider(new NavigatorProvider(provider,1));

    }


    @Override
    public RemoteConfigSource getRemoteConfig() {
        RemoteConfigSource remoteConfig = this.dependencies.remoteConfig();
        // requireNonNull makes a null from BelsaroDependencies fail here, at the getter, with a
        // clear message rather than later inside a consumer. The other forwarding getters follow
        // the same rule.
        Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
        return remoteConfig;
    }

    @Override
    public HcTracker getTracker() {
        HcTracker tracker = this.dependencies.tracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        return tracker;
    }

    @Override
    public ApolloClient getCoreComponent() {
        ApolloClient coreComponent = this.dependencies.getPreferences2();
        Objects.requireNonNull(coreComponent, "Cannot return null from a non-@Nullable component method");
        return coreComponent;
    }

    @Override
    public SessionStore  getUserManager() {
        SessionStore  userManager = this.dependencies.getUserManager();
        Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
        return userManager;
    }

    @Override
    public AppNavigator getNavigator() {
        AppNavigator navigator = this.dependencies.navigator2();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public ToastNotifier getToast() {
        // DoubleCheck keeps the first toast it builds, so repeated calls on one component return
        // the same instance.
        return this.toastProvider.get();
    }
}
