/*
 * Builds the object graph for the alerts screen from a MessagingComponent and the current
 * Activity. The constructor wires providers in dependency order: three thin providers pull the
 * alerts repository, navigator and remote config from the component, and the Activity is wrapped
 * as an instance factory that feeds a memoized channel-list adapter provider. These four then feed
 * a memoized AlertsViewModel provider. DoubleCheck makes the adapter and view model single
 * instances per component, while the component-backed providers query the component on every
 * get().
 */
package alerts;

import android.app.Activity;

import dagger.internal.InstanceFactory;

import app.chat.InAppAlertSource;
import app.chat2.ChatNavigator;
import app.channels.ui.ChannelListAdapter;
import app.alerts.AlertsViewModel;
import app.forgotpassword.ProviderFactory;

import java.util.Objects;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import navigation.RemoteConfigSource;

public final class AlertsComponent {

    public final MessagingComponent dependencies;

    public AlertsRepositoryProvider resourcesFactory;
    public InstanceFactory activityComponent;

    public Provider<ChannelListAdapter> adapterProvider;
    public NavigatorProvider alertsModuleProvider;
    public RemoteConfigProvider remoteConfigProvider;

    public Provider<AlertsViewModel> alertsViewModelProvider;

    public AlertsComponent(MessagingComponent dependencies, Activity activity) {
        this.dependencies = dependencies;

        // Must be created before alertsViewModelProvider, because the view model factory captures
        // this reference when it is constructed.
        this.resourcesFactory = new AlertsRepositoryProvider(this.dependencies);

        // Wraps the Activity. The same factory is stored in activityComponent and is also passed
        // through ProviderFactory as the adapter's second input.
        Factory resourcesProvider
                = InstanceFactory.create(activity);

        activityComponent = (InstanceFactory) resourcesProvider;

        // Slot order matters: the Activity provider goes first and the Resources provider second.
        // Swapping them breaks the casts in DependencyProvider.get().
        this.adapterProvider = DoubleCheck.provider(new app.auth.di.DependencyProvider(activityComponent,
                DoubleCheck.provider(new ProviderFactory(resourcesProvider, 2)), 2));

        this.alertsModuleProvider = new NavigatorProvider(this.dependencies);

        this.remoteConfigProvider = new RemoteConfigProvider(this.dependencies);

        this.alertsViewModelProvider = DoubleCheck.provider(
                new AlertsViewModelProvider(
                        this.resourcesFactory, this.adapterProvider,
                        this.alertsModuleProvider, this.remoteConfigProvider
                )
        );
    }

    /**
     * Each get() asks the component again and throws a NullPointerException with the message below
     * if the component returns null; the navigator and remote config providers keep the same
     * contract.
     */
    public static final class AlertsRepositoryProvider implements Provider<InAppAlertSource> {
        public final MessagingComponent component;

        public AlertsRepositoryProvider(
                MessagingComponent component) { this.component = component; }

        @Override
        public final InAppAlertSource get() {
            return Objects.requireNonNull(this.component.getAlertsRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class NavigatorProvider implements Provider<ChatNavigator> {
        public final MessagingComponent component;

        public NavigatorProvider(
                MessagingComponent component) { this.component = component; }

        @Override
        public final ChatNavigator get() {
            return Objects.requireNonNull(this.component.getNavigator(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class RemoteConfigProvider implements Provider<RemoteConfigSource> {
        public final MessagingComponent component;

        public RemoteConfigProvider(
                MessagingComponent component) { this.component = component; }

        @Override
        public final RemoteConfigSource get() {
            return Objects.requireNonNull(this.component.getRemoteConfig(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
