/*
 * Wires the support chat screen's objects from an AppDependencies and the hosting Activity at
 * construction. initialize builds providers in dependency order: the activity as a fixed instance,
 * thin providers that fetch a repository, navigator or config from AppDependencies on each get,
 * and DoubleCheck-cached providers for the notifier, the message adapter and two
 * SupportChatViewModel presenters. The two presenters share the same adapter, navigator, activity
 * and config providers and differ in the repository: presenterProvider uses the ChatRepository
 * from messageStore, secondaryPresenterProvider the SalesforceChatRepository from
 * messagesRepository. The adapter provider is cached, so every get on it returns one instance.
 */
package app.messages.di;

import android.app.Activity;

import adapters.MessageAdapterProvider;

import dagger.internal.InstanceFactory;

import app.chat.ChatRepository;
import app.chat.SalesforceChatRepository;
import app.chat2.MessageNavigator;

import oblanex.SupportChatProvider;

import chat.messages.ui.MessageAdapter;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import notifications.ToastNotifierProvider;

import support.chat.SupportChatViewModel;

import java.util.Objects;

public final class MessagesComponent {
    public final AppDependencies component;
    public Provider<MessageAdapter> adapterProvider;
    public InstanceFactory navigationHost;
    public MessageNavigatorProvider navigatorProvider;
    public Provider<SupportChatViewModel> presenterProvider;
    public Provider<SupportChatViewModel> secondaryPresenterProvider;
    public MessagesRepositoryProvider messagesRepositoryProvider;
    public RemoteConfigProvider remoteConfigProvider;
    public MessageStoreProvider repositoryProvider;

    public MessagesComponent(AppDependencies appDependencies, Activity activity) {
        this.component = appDependencies;
        // Runs after component is assigned, because every provider built in initialize captures
        // it.
        this.initialize(activity);
    }

    private void initialize(Activity activity) {

        // InstanceFactory returns this same activity on every get, letting it be passed where a
        // Provider of Activity is expected.
        this.navigationHost = (InstanceFactory) InstanceFactory.create(activity);
        this.repositoryProvider = new MessageStoreProvider(this.component);
        // The notifier is created on first get and reused; it must exist before the adapter
        // provider that takes it.
        Provider notifierProvider = DoubleCheck.provider(new ToastNotifierProvider(this.navigationHost, 2));
        this.adapterProvider = DoubleCheck.provider(new MessageAdapterProvider(notifierProvider, 3));
        this.navigatorProvider = new MessageNavigatorProvider(this.component);
        this.remoteConfigProvider = new RemoteConfigProvider(this.component);
        // Locals copy the fields just set; the presenter providers receive these provider objects,
        // not the values they produce.
        Provider<MessageAdapter> adapter = this.adapterProvider;
        MessageNavigatorProvider navigator = this.navigatorProvider;
        InstanceFactory host = this.navigationHost;
        RemoteConfigProvider config = this.remoteConfigProvider;

        this.presenterProvider = DoubleCheck.provider(new SupportChatProvider(
                this.repositoryProvider,
                adapter,
                navigator,
                host,
                config
        ));

        this.messagesRepositoryProvider = new MessagesRepositoryProvider(this.component);
        Provider<SalesforceChatRepository> repository = this.messagesRepositoryProvider;
        // Reloads the same fields, which are unchanged since the first presenter was wired.
        adapter = this.adapterProvider;
        navigator = this.navigatorProvider;
        host = this.navigationHost;
        config = this.remoteConfigProvider;
        // Caching with DoubleCheck means MessagesPresenterFactory.get runs at most once, so one
        // presenter is reused.
        this.secondaryPresenterProvider = DoubleCheck.provider(new MessagesPresenterFactory(repository, adapter, navigator, host, config));
    }

    /**
     * Each of the four nested providers calls its AppDependencies method on every get, with no
     * caching, and throws NullPointerException with a fixed message if the method returns null.
     */
    public static final class MessagesRepositoryProvider
            implements Provider<SalesforceChatRepository> {
        public final AppDependencies component;

        public MessagesRepositoryProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public final SalesforceChatRepository get() {
            SalesforceChatRepository salesforceChatRepository = this.component.messagesRepository();

            Objects.requireNonNull(salesforceChatRepository, "Cannot return null from a non-@Nullable component method");
            return salesforceChatRepository;
        }
    }

    public static final class RemoteConfigProvider implements Provider<RemoteConfigSource> {
        public final AppDependencies component;

        public RemoteConfigProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public final RemoteConfigSource get() {
            RemoteConfigSource remoteConfigSource = this.component.remoteConfig();

            Objects.requireNonNull(remoteConfigSource, "Cannot return null from a non-@Nullable component method");
            return remoteConfigSource;
        }
    }

    public static final class MessageNavigatorProvider implements Provider<MessageNavigator> {
        public final AppDependencies component;

        public MessageNavigatorProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public final MessageNavigator get() {
            MessageNavigator messageNavigator = this.component.messageNavigator();

            Objects.requireNonNull(messageNavigator, "Cannot return null from a non-@Nullable component method");
            return messageNavigator;
        }
    }

    public static final class MessageStoreProvider implements Provider<ChatRepository> {
        public final AppDependencies component;

        public MessageStoreProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public final ChatRepository get() {
            ChatRepository chatRepository = this.component.messageStore();

            Objects.requireNonNull(chatRepository, "Cannot return null from a non-@Nullable component method");
            return chatRepository;
        }
    }
}
