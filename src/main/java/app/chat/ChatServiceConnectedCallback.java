package app.chat;

import state.ConnectionFailed;

public final class ChatServiceConnectedCallback implements v50.a_2.d_2 {
    public final SalesforceChatRepository repository;

    @Override
    public final void m(v50.a_2 async, Object result) {
        SalesforceChatRepository repository = this.repository;
        q20.c_2 chatClient = (q20.c_2) result;
        if (async.o()) {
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
