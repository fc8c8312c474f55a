/*
 * Declares the objects the messages wiring obtains from a parent component; MessagesComponent
 * reads the remote config, navigator and both chat repositories through it.
 */
package app.messages.di;

import app.chat.ChatRepository;
import app.chat.SalesforceChatRepository;
import app.chat2.MessageNavigator;
import app.toolbar.views.ActionToolbarHolder;
import app.ui.widget.ToastNotifier;

import navigation.RemoteConfigSource;

public interface AppDependencies {
    RemoteConfigSource remoteConfig();

    MessageNavigator messageNavigator();

    ActionToolbarHolder featureStore();

    ToastNotifier cacheStore();

    SalesforceChatRepository messagesRepository();

    ChatRepository messageStore();
}
