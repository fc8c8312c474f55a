package message;

import com.welvolin.chat.data.MessagesEvent;

import app.chat.CacheMessagesTask;
import app.chat.ChatCollectionManager;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps each batch of a channel's messages in the app's message cache (the text search reads
 * it); the write runs on the io scheduler.
 */
public final class StoreMessagesConsumer implements Consumer<MessagesEvent> {
    public final ChatCollectionManager store;
    public final int kind;

    public StoreMessagesConsumer(ChatCollectionManager store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void accept(MessagesEvent event) {
        Schedulers.io().scheduleDirect(new CacheMessagesTask(store.channelStore, event.getMessages()));
    }
}
