/*
 * A Dagger factory for the support chat view model: it keeps five providers, and on each get() it
 * resolves all of them and builds a new view model. The activity provider is read only for its
 * resources, so the view model receives Resources rather than the activity.
 */
package oblanex;

import android.app.Activity;

import app.chat.ChatRepository;
import app.chat2.MessageNavigator;

import chat.messages.ui.MessageAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import support.chat.SupportChatViewModel;

/** Builds the chat view model over the owner-chat repository (MessagesComponent's primary presenter). */
public final class SupportChatProvider implements Factory<SupportChatViewModel> {
    public final Provider<ChatRepository> repositoryProvider;
    public final Provider<MessageAdapter> adapterProvider;
    public final Provider<MessageNavigator> navigatorProvider;
    public final Provider<Activity> activityProvider;
    public final Provider<RemoteConfigSource> remoteConfigProvider;

    public SupportChatProvider(Provider<ChatRepository> repositoryProvider, Provider<MessageAdapter> adapterProvider,
                               Provider<MessageNavigator> navigatorProvider, Provider<Activity> activityProvider,
                               Provider<RemoteConfigSource> remoteConfigProvider) {
        this.repositoryProvider = repositoryProvider;
        this.adapterProvider = adapterProvider;
        this.navigatorProvider = navigatorProvider;
        this.activityProvider = activityProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public SupportChatViewModel get() {
        // The activity is fetched on each call, so the Resources come from whatever activity the
        // provider returns at that moment; the argument order follows the view model's
        // constructor.
        return new SupportChatViewModel(repositoryProvider.get(), adapterProvider.get(), navigatorProvider.get(),
                activityProvider.get().getResources(), remoteConfigProvider.get());
    }
}
