// Stand-in for the support-chat SDK (not served): sends the visitor's messages; a sent message
// resolves its promise with what the server took.
package session;

import app.config.ConfigSet;

import chatcore.ChatListenerRegistry;

import chatdata.ChatDataParser;

import concurrency.TaskTimer;

import httpclient.ChatClient;

import messages.MessageReceiver;

import promise.Promise;

import requests.RequestFactory;

import transport.RequestManager;

public final class ChatMessenger {
    public final ChatClient client;
    public final RequestManager requestManager;
    public final RequestFactory requestFactory;
    public final MessageReceiver messageReceiver;

    public ChatMessenger(Builder builder) {
        this.client = builder.client;
        this.requestManager = builder.requestManager;
        this.requestFactory = builder.requestFactory;
        this.messageReceiver = builder.messageReceiver;
    }

    public Promise<ConfigSet> send(String text) {
        return requestManager.submit(() -> {
            client.post("Chasitor/ChatMessage", requestFactory.chatMessage(text));
            return new ConfigSet(text);
        });
    }

    public static final class Builder {
        public ChatClient client;
        public RequestManager requestManager;
        public ChatListenerRegistry listenerRegistry;
        public RequestFactory requestFactory;
        public ChatDataParser dataParser;
        public TaskTimer.Builder timerBuilder;
        public MessageReceiver messageReceiver;
    }
}
