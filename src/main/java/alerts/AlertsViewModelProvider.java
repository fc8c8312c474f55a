/*
 * Builds a new AlertsViewModel from four providers each time get() is called.
 */
package alerts;

import app.alerts.AlertsViewModel;
import app.chat.InAppAlertSource;
import app.chat2.ChatNavigator;
import app.channels.ui.ChannelListAdapter;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import navigation.RemoteConfigSource;

public final class AlertsViewModelProvider implements Factory {
    public final Provider<InAppAlertSource> alertsRepository;
    public final Provider<ChannelListAdapter> channelAdapter;
    public final Provider<ChatNavigator> navigator;
    public final Provider<RemoteConfigSource> remoteConfig;

    public AlertsViewModelProvider(
            Provider<InAppAlertSource> alertsRepository,
            Provider<ChannelListAdapter> channelAdapter,
            Provider<ChatNavigator> navigator,
            Provider<RemoteConfigSource> remoteConfig) {

        this.alertsRepository = alertsRepository;
        this.channelAdapter = channelAdapter;
        this.navigator = navigator;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final Object get() {
        InAppAlertSource alertsRepository = this.alertsRepository.get();
        ChannelListAdapter channelAdapter = this.channelAdapter.get();
        ChatNavigator navigator = this.navigator.get();
        RemoteConfigSource remoteConfig = this.remoteConfig.get();
        Intrinsics.checkNotNullParameter(alertsRepository, "alertsRepository");
        Intrinsics.checkNotNullParameter(channelAdapter, "channelAdapter");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");

        return new AlertsViewModel(alertsRepository, channelAdapter, navigator, remoteConfig);
    }
}
