/*
 * Fans every callback it receives out to each listener registered in the matching set, so one
 * object can be handed to code that expects any of the five listener interfaces. Each method loops
 * over exactly one set and passes its arguments through unchanged. RendaVanSession calls
 * onStateTransition on it after each session state change. With an empty set, a call does nothing.
 */
package app.rendavan.chat;

import app.filter.ReleaseInfo;
import app.filter.RuleEntry;
import app.filter.RuleHolder;
import core.MessageListener;
import core.QueueListener;
import core.RequestListener;
import core.RequestResult;
import models.FileTransferEvent;
import models.RawEvent;
import models.RichMessage;
import models.SessionEndedEvent;
import models.TransferredEvent;
import network.SessionInfo;
import session.SessionState;

import java.util.Set;

public final class ListenerDispatcher implements SessionListener, ChatListener, QueueListener, RequestListener, MessageListener {
    /**
     * The sets are public and mutable; listeners are added to or removed from them directly. Which
     * set a callback reads decides who hears it.
     */
    public Set<SessionListener> sessionListeners = com.facebook.appevents.internal.f_2.c();
    public Set<ChatListener> chatListeners = com.facebook.appevents.internal.f_2.c();
    public Set<QueueListener> queueListeners = com.facebook.appevents.internal.f_2.c();
    /**
     * Holds RequestListener instances, so both onRequestResult and onFileTransfer are delivered
     * from this set.
     */
    public Set<RequestListener> transferListeners = com.facebook.appevents.internal.f_2.c();
    public Set<MessageListener> messageListeners = com.facebook.appevents.internal.f_2.c();

    /**
     * In every loop here, an exception thrown by one listener leaves the method, and listeners
     * later in the iteration are not called for that event.
     */
    @Override
    public void onMessage(RuleEntry message) {
        for (ChatListener listener : chatListeners) listener.onMessage(message);
    }

    @Override
    public void onConnected() {
        for (ChatListener listener : chatListeners) listener.onConnected();
    }

    @Override
    public void onTyping(String progress) {
        for (ChatListener listener : chatListeners) listener.onTyping(progress);
    }

    @Override
    public void onSessionStarted(SessionInfo sessionInfo) {
        for (SessionListener listener : sessionListeners) listener.onSessionStarted(sessionInfo);
    }

    @Override
    public void onStatusChanged(ReleaseInfo status) {
        for (ChatListener listener : chatListeners) listener.onStatusChanged(status);
    }

    @Override
    public void onError(String error) {
        for (ChatListener listener : chatListeners) listener.onError(error);
    }

    @Override
    public void onAgentJoined(RuleEntry data) {
        for (ChatListener listener : chatListeners) listener.onAgentJoined(data);
    }

    @Override
    public void onAgentTypingChanged(boolean isTyping) {
        for (ChatListener listener : chatListeners) listener.onAgentTypingChanged(isTyping);
    }

    /**
     * Reached from RendaVanSession.onStateChanged with the previous and next SessionState, after
     * that method has run its step for the previous state.
     */
    @Override
    public void onStateTransition(SessionState oldState, SessionState newState) {
        for (SessionListener listener : sessionListeners) listener.onStateTransition(oldState, newState);
    }

    @Override
    public void onSessionEnded(SessionEndedEvent session) {
        for (SessionListener listener : sessionListeners) listener.onSessionEnded(session);
    }

    @Override
    public void onSessionError(RuleHolder value) {
        for (SessionListener listener : sessionListeners) listener.onSessionError(value);
    }

    @Override
    public void onQueuePosition(int position, int estimatedWaitTime) {
        for (QueueListener listener : queueListeners) listener.onQueuePosition(position, estimatedWaitTime);
    }

    @Override
    public void onQueueUpdate(int position) {
        for (QueueListener listener : queueListeners) listener.onQueueUpdate(position);
    }

    /**
     * Both request and file-transfer results go to transferListeners; neither reaches
     * messageListeners.
     */
    @Override
    public void onRequestResult(RequestResult result) {
        for (RequestListener listener : transferListeners) listener.onRequestResult(result);
    }

    @Override
    public void onFileTransfer(FileTransferEvent event) {
        for (RequestListener listener : transferListeners) listener.onFileTransfer(event);
    }

    @Override
    public void onMessageText(String text) {
        for (MessageListener listener : messageListeners) listener.onMessageText(text);
    }

    @Override
    public void onRichMessage(RichMessage richMessage) {
        for (MessageListener listener : messageListeners) listener.onRichMessage(richMessage);
    }

    @Override
    public void onRawEvent(RawEvent rawMessage) {
        for (MessageListener listener : messageListeners) listener.onRawEvent(rawMessage);
    }

    @Override
    public void onTransferred(TransferredEvent event) {
        for (MessageListener listener : messageListeners) listener.onTransferred(event);
    }
}
