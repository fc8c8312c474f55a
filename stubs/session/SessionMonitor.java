// Stand-in for the support-chat SDK (not served): polls the session's messages until it ends; the
// server ending the session, or the network failing, ends it here too.
package session;

import chatcore.ChatListenerRegistry;

import chatstate.ChatEndReason;

import com.google.gson.JsonObject;

import concurrency.BackgroundExecutor;

import httpclient.ChatClient;

import java.io.IOException;

import messages.MessageReceiver;

import polling.Poller;

import transfer.TransferHandler;

public final class SessionMonitor {
    public final String organizationId;
    public final ChatClient client;
    public final ChatListenerRegistry listenerRegistry;
    public final Poller poller;
    public final BackgroundExecutor executor;
    public volatile boolean running;

    public SessionMonitor(Builder builder) {
        this.organizationId = builder.organizationId;
        this.client = builder.client;
        this.listenerRegistry = builder.listenerRegistry;
        this.poller = builder.pollerBuilder.build();
        this.executor = builder.executor;
    }

    public void start(MessageReceiver receiver, StateTracker tracker, TransferHandler transferHandler) {
        running = true;
        executor.execute(() -> {
            while (running && !tracker.stateMachine.isFinal()) {
                try {
                    JsonObject answer = client.get("System/Messages");
                    if (running) receiver.receive(answer, listenerRegistry, tracker, transferHandler);
                } catch (ChatClient.ChatHttpException e) {
                    if (running) tracker.end(ChatEndReason.EndedByAgent);
                    break;
                } catch (IOException e) {
                    if (running) tracker.end(ChatEndReason.NetworkError);
                    break;
                }
            }
            running = false;
        });
    }

    public void stop() {
        running = false;
    }

    public static final class Builder {
        public String organizationId;
        public ChatClient client;
        public ChatListenerRegistry listenerRegistry;
        public Poller.Builder pollerBuilder;
        public BackgroundExecutor executor;
    }
}
