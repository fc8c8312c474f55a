/*
 * Filters a message list down to its UserMessage entries, turns each into a CachedMessage made
 * from its message id, channel URL and text, and writes them all to the DAO taken from the store's
 * messageDao$delegate in one insertAll2 call. As a Runnable, the write happens on whatever thread
 * runs it.
 */
package app.chat;

import com.welvolin.chat.data.CachedMessage;
import com.welvolin.chat.data.CachedMessageDAO;

import kotlin.collections.CollectionsKt;

import app.message.model.BaseMessage;
import app.message.model.UserMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Writes the UserMessage entries of a message list to the database; all other message types are
 * skipped.
 */
public final class CacheMessagesTask implements Runnable {
    public final ChannelCache store;
    public final List messages;

    public CacheMessagesTask(ChannelCache store, List messages) {
        this.store = store;
        this.messages = messages;
    }

    @Override
    public final void run() {
        ChannelCache store = this.store;
        Iterable messages = this.messages;
        CachedMessageDAO dao = (CachedMessageDAO) store.messageDao$delegate.getValue();
        ArrayList userMessages = new ArrayList<>();
        for (Object message : messages) {
            if (message instanceof UserMessage) {
                userMessages.add(message);
            }
        }
        // The capacity is the filtered count, because userMessages is already a collection; the
        // default of 10 is not used here.
        ArrayList<CachedMessage> cachedMessages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userMessages, 10));
        Iterator iterator = userMessages.iterator();
        while (iterator.hasNext()) {
            BaseMessage userMessage = (UserMessage) iterator.next();
            cachedMessages.add(new CachedMessage(userMessage.messageId, userMessage.channelUrl, userMessage.getMessage()));
        }
        // When no UserMessage was present, an empty list is still passed to insertAll2.
        dao.insertAll2(cachedMessages);
    }
}
