/*
 * Background job that fills the gap of newer messages after startTimestamp for a
 * BaseMessageCollection. Each round may read a fixed page from the repository, asks
 * LoadMoreUtil.shouldLoadMore2 whether to loop again, and on the final round loads one more
 * nextResultSize page from the newest known timestamp, updating hasNext and the boundary message.
 * Every round advances startTimestamp and latestTsLimit, then posts any remaining messages and
 * pending-send results to EventBus2 as separate actions. hasPendingSync is set only after a clean
 * finish.
 */
package app.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.db.message.ApiMessages;
import app.events.EventBus2;
import app.event.ResultMapper;
import app.log2.Logger2;
import app.message.model.BaseMessage;
import app.messagecache.MessageUpsertResult;
import app.util.MessageListUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FillNextGapTask implements Runnable {
    public final long startTimestamp;
    public final boolean fromCache;
    public final BaseMessageCollection collection;
    public final long anchorTimestamp;

    public FillNextGapTask(long startTimestamp, boolean fromCache, BaseMessageCollection collection, long anchorTimestamp) {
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
                // Stays false unless the final load proves a full page, so this task can clear
                // hasNext but never turn it on.
                boolean stillHasNext = false;
                if (fromCache) {
                    // Pages from this call are fixed at 100. Messages are filtered against the
                    // pending results via removeSucceededMessages before they are posted.
                    ApiMessages apiMessages = collection.getRepository().loadNextWithoutCache2(startTimestamp, 100);
                    Logger2.logDebugFormat(">> BaseMessageCollection::fillNextGap(). fillNextGap fromCache: " + apiMessages.hasMore + ", size: " + apiMessages.messages.size());
                    messages.addAll(apiMessages.messages);
                    upsertResults.addAll(apiMessages.pendingMessages);
                }
                shouldLoadMore = BaseMessageCollection.LoadMoreUtil.shouldLoadMore2(messages, anchorTimestamp);
                if (!shouldLoadMore) {
                    // The final load starts from the newest gathered timestamp, or from
                    // anchorTimestamp when the round gathered nothing, which is always the case
                    // when fromCache is false.
                    long gapAnchor;
                    if (messages.isEmpty()) {
                        gapAnchor = anchorTimestamp;
                    } else {
                        gapAnchor = MessageListUtils.getLatestTimestamp(messages);
                    }
                    ApiMessages apiMessages = collection.getRepository().loadNextWithoutCache2(gapAnchor, collection.getParams().nextResultSize);
                    Logger2.logDebugFormat(">> BaseMessageCollection::fillNextGap(). loadNextWithoutCache fromCache: " + apiMessages.hasMore + ", size: " + apiMessages.messages.size());
                    List<BaseMessage> loadedMessages = apiMessages.messages;
                    upsertResults.addAll(apiMessages.pendingMessages);
                    if (!loadedMessages.isEmpty()) {
                        messages.addAll(loadedMessages);
                        // Sorting with the list's own comparator keeps the merged cache and server
                        // pages in the collection's order before the latest timestamp is taken.
                        Collections.sort(messages, collection.getMessageList().comparator);
                    }
                    int loadedCount = collection.getParams().countMessagesNotAt(loadedMessages, gapAnchor);
                    // hasNext is only touched when already true: e.g. with nextResultSize 30, a
                    // count of 30 keeps it true and a count of 29 clears it.
                    if (collection.getHasNext()) {
                        if (loadedCount >= collection.getParams().nextResultSize) {
                            stillHasNext = true;
                        }
                        collection.setHasNext(stillHasNext);
                    }
                }
                // Moving startTimestamp to the newest message makes the next round read past what
                // this round gathered.
                startTimestamp = MessageListUtils.getLatestTimestamp(messages);
                collection.getLatestTsLimit().update(startTimestamp);
                List<BaseMessage> processedMessages = collection.getMessageList().filterMessages(messages);
                // Only the final round, while newer pages may remain, moves the boundary: if
                // updateBoundaryMessage accepts the last processed message it is reset to null
                // right away, then onNextPageLoaded is called.
                if (!shouldLoadMore && collection.getHasNext()) {
                    BaseMessage lastMessage = kotlin.collections.CollectionsKt.lastOrNull(processedMessages);
                    if (lastMessage != null && collection.updateBoundaryMessage(lastMessage)) {
                        collection.updateBoundaryMessage(null);
                    }
                    collection.onNextPageLoaded();
                }
                List remaining;
                // Messages left after filtering against the upsert results are posted apart from
                // the pending results, which are mapped to messages and posted as a send action.
                List remainingMessages = remaining = collection.filterMessages(processedMessages, upsertResults);
                if (!((ArrayList) remaining).isEmpty()) {
                    EventBus2.post(collection, new FillMessagesAction(collection, remainingMessages));
                }
                List<BaseMessage> mappedResults;
                List mappedResultsCopy = mappedResults = ResultMapper.toMessages(upsertResults);
                if (!((ArrayList) mappedResults).isEmpty()) {
                    EventBus2.post(collection, new SendMessagesAction(collection, mappedResultsCopy));
                }
            } while (shouldLoadMore);
            // Set only after the loop exits normally; an exception skips it.
            collection.getHasPendingSync().set(true);
        } catch (Exception e) {
            Logger2.logDevException(e);
        }
    }
}
