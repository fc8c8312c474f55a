/*
 * Background job that fills the gap of older messages before startTimestamp for a
 * BaseMessageCollection, mirroring the newer-side gap task. Each round can read a fixed page of
 * 100 through loadPrevious3, lets LoadMoreUtil.shouldLoadMore2 decide whether to loop again, and
 * on the final round loads previousResultSize more from the oldest known timestamp and recomputes
 * hasPrevious. Gathered messages and pending-send results are posted to EventBus2 separately;
 * exceptions are logged and end the job.
 */
package app.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.db.message.ApiMessages;
import app.db.message.MessageRepository;
import app.events.EventBus2;
import app.event.ResultMapper;
import app.log2.Logger2;
import app.message.model.BaseMessage;
import app.messagecache.MessageUpsertResult;
import app.util.MessageListUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FillPreviousGapTask implements Runnable {
    public final long startTimestamp;
    public final boolean fromCache;
    public final BaseMessageCollection collection;
    public final long anchorTimestamp;

    public FillPreviousGapTask(long startTimestamp, boolean fromCache, BaseMessageCollection collection, long anchorTimestamp) {
        this.startTimestamp = startTimestamp;
        this.fromCache = fromCache;
        this.collection = collection;
        this.anchorTimestamp = anchorTimestamp;
    }

    @Override
    public final void run() {
        long startTimestamp = this.startTimestamp;
        boolean fromCache = this.fromCache;
        BaseMessageCollection collection = this.collection;
        long anchorTimestamp = this.anchorTimestamp;
        Intrinsics.checkNotNullParameter(collection, "this$0");
        try {
            boolean shouldLoadMore;
            do {
                ArrayList messages = new ArrayList<>();
                ArrayList<MessageUpsertResult> upsertResults = new ArrayList<>();
                if (fromCache) {
                    MessageRepository repository = collection.getRepository();
                    Objects.requireNonNull(repository);
                    Logger2.logDebugDefault(">> MessageRepository::loadPreviousWithoutCache()");
                    ApiMessages apiMessages = repository.loadPrevious3(startTimestamp, true, 100);
                    Logger2.logDebugFormat(">> BaseMessageCollection::fillPreviousGap(). fillPreviousGap fromCache: " + apiMessages.hasMore + ", size: " + apiMessages.messages.size());
                    messages.addAll(apiMessages.messages);
                    upsertResults.addAll(apiMessages.pendingMessages);
                }
                shouldLoadMore = BaseMessageCollection.LoadMoreUtil.shouldLoadMore2(messages, anchorTimestamp);
                if (!shouldLoadMore) {
                    long gapAnchor;
                    // With no messages in this round, which is always so when fromCache is false,
                    // the final load starts at anchorTimestamp; otherwise it starts at the oldest
                    // gathered timestamp and continues further back.
                    if (messages.isEmpty()) {
                        gapAnchor = anchorTimestamp;
                    } else {
                        gapAnchor = MessageListUtils.getOldestTimestamp(messages);
                    }
                    MessageRepository repository = collection.getRepository();
                    int maxSize = collection.getParams().previousResultSize;
                    Objects.requireNonNull(repository);
                    Logger2.logDebugDefault(">> MessageRepository::loadPreviousWithoutCache()");
                    ApiMessages apiMessages = repository.loadPrevious3(gapAnchor, true, maxSize);
                    Logger2.logDebugFormat(">> BaseMessageCollection::fillPreviousGap(). loadPreviousWithoutCache fromCache: " + apiMessages.hasMore + ", size: " + apiMessages.messages.size());
                    List<BaseMessage> loadedMessages = apiMessages.messages;
                    upsertResults.addAll(apiMessages.pendingMessages);
                    if (!loadedMessages.isEmpty()) {
                        messages.addAll(loadedMessages);
                        // Sorting merges the cache and server pages into the collection's
                        // comparator order before timestamps are read.
                        Collections.sort(messages, collection.getMessageList().comparator);
                    }
                    int loadedCount = collection.getParams().countMessagesNotAt(loadedMessages, gapAnchor);
                    // Unlike hasNext on the newer side, hasPrevious is overwritten on every final
                    // round and can turn true again: with previousResultSize 30, a count of 30
                    // sets it true and 29 sets it false.
                    collection.setHasPrevious(loadedCount >= collection.getParams().previousResultSize);
                    Logger2.logDebugFormat("hasPrevious: " + collection.getHasPrevious() + ", prevSize: " + loadedCount + ", param size: " + collection.getParams().previousResultSize);
                }
                // startTimestamp and oldestTsLimit move only when something was gathered, so an
                // empty round leaves both at their last values and a repeat round reads the same
                // range.
                if (!messages.isEmpty()) {
                    startTimestamp = MessageListUtils.getOldestTimestamp(messages);
                    collection.getOldestTsLimit().update(startTimestamp);
                }
                List remaining;
                // Messages pass the message list's filter first, then the collection filter
                // against the upsert results; only a non-empty remainder is posted.
                List remainingMessages = remaining = collection.filterMessages(collection.getMessageList().filterMessages(messages), upsertResults);
                if (!((ArrayList) remaining).isEmpty()) {
                    EventBus2.post(collection, new MessageFillCopyLambda(collection, remainingMessages));
                }
                List<BaseMessage> mappedResults;
                // Pending results are mapped to messages and posted as their own event,
                // independent of the fill.
                List mappedResultsCopy = mappedResults = ResultMapper.toMessages(upsertResults);
                if (!((ArrayList) mappedResults).isEmpty()) {
                    EventBus2.post(collection, new EventMessageSentCopyLambda(collection, mappedResultsCopy));
                }
            } while (shouldLoadMore);
        } catch (Exception e) {
            Logger2.logDevException(e);
        }
    }
}
