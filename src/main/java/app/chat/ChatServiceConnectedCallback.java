package app.chat;

import state.ConnectionFailed;
import promise.Promise;

public final class ChatServiceConnectedCallback implements Promise.ValueListener {
    public final SalesforceChatRepository repository;

    @Override
    public final void onValue(Promise<?> async, Object result) {
        SalesforceChatRepository repository = this.repository;
        q20.c_2 chatClient = (q20.c_2) result;
        if (async.isFailed()) {
            repository.connectionStateSubject.onNext(ConnectionFailed.INSTANCE);
            return;
        }
        // Both listeners are attached before the client is stored, so sendMessage calls made after
        // this use a client that is already reporting events.
        repository.chatClient = chatClient.c(repository.chatListener).b(repository.connectionListener);
    }

    public ChatServiceConnectedCallback(SalesforceChatRepository repository) {
        this.repository = repository;
    }
}
