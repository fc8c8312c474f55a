/*
 * Handles the chat service bind promise for a SalesforceChatRepository. On failure it pushes
 * ConnectionLost to the repository's connection-state subject. Otherwise it registers the
 * repository's chat and session-state listeners on the delivered handle and stores the returned
 * handle as chatClient.
 */
package app.chat;

import chatapi.ChatSessionHandle;
import app.chat.state.ConnectionLost;
import promise.Promise;

public final class ChatServiceConnectedCallback implements Promise.ValueListener<Object> {
    public final SalesforceChatRepository repository;

    @Override
    public final void onValue(Promise<?> async, Object result) {
        SalesforceChatRepository repository = this.repository;
        ChatSessionHandle chatClient = (ChatSessionHandle) result;
        // The failure check runs before the handle is used, so nothing is registered for a failed
        // bind.
        if (async.isFailed()) {
            repository.connectionStateSubject.onNext(ConnectionLost.INSTANCE);
            return;
        }
        repository.chatClient = chatClient.addChatListener(repository.chatListener).addSessionStateListener(repository.connectionListener);
    }

    public ChatServiceConnectedCallback(SalesforceChatRepository repository) {
        this.repository = repository;
    }
}
