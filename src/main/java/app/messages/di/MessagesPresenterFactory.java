/*
 * Builds a new SupportChatViewModel on each get from five providers: the Salesforce chat
 * repository, message adapter, navigator, activity and remote config. Every provider is called
 * once per get, in that order, and each result is null-checked before use; the activity only
 * contributes its Resources. Reuse of one presenter depends on the caller wrapping this factory in
 * a cache, as MessagesComponent does with DoubleCheck.
 */
package app.messages.di;

import android.app.Activity;
import android.content.res.Resources;

import app.chat.SalesforceChatRepository;
import app.chat2.MessageNavigator;

import chat.messages.ui.MessageAdapter;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import support.chat.SupportChatViewModel;

public final class MessagesPresenterFactory implements Factory {
    public final Provider<MessageAdapter> adapterProvider;
    public final Provider<Activity> activityProvider;
    public final Provider<MessageNavigator> messageNavigatorProvider;
    public final Provider<RemoteConfigSource> remoteConfigProvider;
    public final Provider<SalesforceChatRepository> messagesRepositoryProvider;

    public MessagesPresenterFactory(Provider<SalesforceChatRepository> messagesRepositoryProvider,
                                    Provider<MessageAdapter> adapterProvider,
                                    Provider<MessageNavigator> messageNavigatorProvider,
                                    Provider<Activity> activityProvider,
                                    Provider<RemoteConfigSource> remoteConfigProvider) {
        this.messagesRepositoryProvider = messagesRepositoryProvider;
        this.adapterProvider = adapterProvider;
        this.messageNavigatorProvider = messageNavigatorProvider;
        this.activityProvider = activityProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public final Object get() {
        // All five values are fetched first; the null checks below then fail on the first null in
        // parameter order, naming it in the message.
        SalesforceChatRepository repository = this.messagesRepositoryProvider.get();
        MessageAdapter adapter = this.adapterProvider.get();
        MessageNavigator navigator = this.messageNavigatorProvider.get();
        Activity activity = this.activityProvider.get();
        RemoteConfigSource remoteConfig = this.remoteConfigProvider.get();

        Intrinsics.checkNotNullParameter(repository, "messagesRepository");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(navigator, "messageNavigator");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");

        // Only the Resources reach the view model, so this call passes it no reference to the
        // activity itself.
        Resources resources = activity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "activity.resources");

        SupportChatViewModel presenter = new SupportChatViewModel(
                repository,
                adapter,
                navigator,
                resources,
                remoteConfig
        );

        // A fresh instance each call; nothing here caches it.
        return presenter;
    }
}
