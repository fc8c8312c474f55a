/*
 * Serves both rental dependency interfaces from one object. Most getters forward to a
 * RentalNavigationComponent and throw if it returns null, while the toast comes from a cached
 * provider bound to the Activity. The constructor wraps the FragmentActivity in an InstanceFactory
 * and builds providers from it. getHcToast relies on hcToastProvider, so this object can be used
 * only after its constructor returns.
 */
package app.rental.di;

import androidx.fragment.app.FragmentActivity;

import com.apollographql.apollo.ApolloClient;
import app.injection.ActivityProviderFactory;
import app.ui.widget.ToastNotifier;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import di.ProviderSwitch;

import dagger.internal.InstanceFactory;

import java.util.Objects;

import navigation.RemoteConfigSource;

import rental.cancel.ui.CancelRentalNavigation;

import android.content.res.Resources;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class RentalDependencyComponent implements RentalViewModelDependencies, RentalAnalyticsComponent {
    public final RentalNavigationComponent navigationComponent;

    /**
     * The Activity as a provider that returns the same instance on every get(); the Activity-bound
     * factories below share it.
     */
    public InstanceFactory activityInstance;

    public Provider<ToastNotifier> hcToastProvider;

    public NavigatorProvider navigatorProvider;

    public Provider<CancelRentalNavigation> rentalFlowProvider;

    public RentalDependencyComponent(RentalNavigationComponent navigationComponentParam,
                                     FragmentActivity activityParam) {
        navigationComponent = navigationComponentParam;
        activityInstance = (InstanceFactory) InstanceFactory.create(activityParam);
        // The trailing numbers select which binding a shared factory builds.
        Provider<Resources> resourcesResourcesProvider = DoubleCheck.provider ( new ActivityProviderFactory ( this.activityInstance , 1 ) );
        // The toast shows through this Activity (kind 1 of the shared factory).
        hcToastProvider = DoubleCheck.provider(new app.explore.di3.NavigatorProvider(this.activityInstance, 1));
        // Not cached: each get() asks navigationComponent for the navigator again.
        navigatorProvider = new NavigatorProvider ( navigationComponentParam );
        // Combines the Activity and the navigator provider through ProviderSwitch kind 2;
        // DoubleCheck keeps the first result for every later get().
        this.rentalFlowProvider = DoubleCheck.provider ( new ProviderSwitch ( this.activityInstance , this.navigatorProvider , 2 ) ) ;
    }

    /**
     * Each forwarding getter calls navigationComponent on every call, caches nothing, and throws
     * NullPointerException with the message below when it gets null.
     */
    @Override
    public RemoteConfigSource getRemoteConfig() {
        RemoteConfigSource remoteConfig = navigationComponent.remoteConfig();
        Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
        return remoteConfig;
    }

    @Override
    public HcTracker getTracker() {
        HcTracker tracker = navigationComponent.tracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        return tracker;
    }

    @Override
    public ApolloClient getPreferences() {
        ApolloClient preferences = navigationComponent.preferences();
        Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public AppNavigator getNavigator() {
        AppNavigator navigator = navigationComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    /**
     * Unlike the forwarding getters, this reads the cached Activity-bound provider, so repeated
     * calls return the same ToastNotifier.
     */
    @Override
    public ToastNotifier getHcToast() {
        return hcToastProvider.get();
    }

    /**
     * Only callers that see this object as a RentalAnalyticsComponent can reach this getter,
     * because RentalViewModelDependencies does not declare it.
     */
    @Override
    public HcRes getResources() {
        HcRes res = navigationComponent.getRes();
        Objects.requireNonNull(res, "Cannot return null from a non-@Nullable component method");
        return res;
    }

    /**
     * Adapts navigationComponent.navigator() to a Provider so the factory above can take it; it
     * applies the same null rule as getNavigator.
     */
    public static final class NavigatorProvider implements Provider {
        public final RentalNavigationComponent component;

        public NavigatorProvider(RentalNavigationComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            AppNavigator navigator = component.navigator();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }
}
