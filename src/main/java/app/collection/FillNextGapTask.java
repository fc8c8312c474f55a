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

/**
 * Fills the gap after startTimestamp page by page while shouldLoadMore2 asks for more. Each round
 * hands filled messages and pending-send results to the collection through EventBus2.
 */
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
                boolean stillHasNext = false;
                if (fromCache) {
                    // Pages from this call are fixed at 100. Messages are filtered against the
                    // pending results via removeSucceededMessages before they are kept.
                    ApiMessages apiMessages = collection.repository.loadNextWithoutCache2(startTimestamp, 100);
                    Logger2.logDebugFormat(">> BaseMessageCollection::fillNextGap(). fillNextGap fromCache: " + apiMessages.hasMore + ", size: " + apiMessages.messages.size());
                    messages.addAll(collection.removeSucceededMessages(apiMessages.messages, apiMessages.pendingMessages));
                    upsertResults.addAll(apiMessages.pendingMessages);
                }
                shouldLoadMore = BaseMessageCollection.LoadMoreUtil.shouldLoadMore2(messages, anchorTimestamp);
                // Once no further page is wanted, one more fetch of nextResultSize starts from the
                // newest message held, or from anchorTimestamp when none was loaded.
                if (!shouldLoadMore) {
                    long gapAnchor;
                    if (messages.isEmpty()) {
                        gapAnchor = anchorTimestamp;
                    } else {
                        gapAnchor = MessageListUtils.getLatestTimestamp(messages);
                    }
                    ApiMessages apiMessages = collection.repository.loadNextWithoutCache2(gapAnchor, collection.params.nextResultSize);
                    Logger2.logDebugFormat(">> BaseMessageCollection::fillNextGap(). loadNextWithoutCache fromCache: " + apiMessages.hasMore + ", size: " + apiMessages.messages.size());
                    List<BaseMessage> loadedMessages = apiMessages.messages;
                    upsertResults.addAll(apiMessages.pendingMessages);
                    if (!loadedMessages.isEmpty()) {
                        messages.addAll(loadedMessages);
                        Collections.sort(messages, collection.messageList.comparator);
                    }
                    int loadedCount = collection.params.countMessages(loadedMessages, gapAnchor);
                    // Here hasNext can only be cleared, never set. It stays true only when a full
                    // page was counted; for example, nextResultSize 30 with 12 counted clears it.
                    if (collection.hasNext) {
                        if (loadedCount >= collection.params.nextResultSize) {
                            stillHasNext = true;
                        }
                        collection.hasNext = stillHasNext;
                    }
                }
                // The next round continues from the newest message gathered in this one.
                startTimestamp = MessageListUtils.getLatestTimestamp(messages);
                collection.latestTsLimit.updateLatest(startTimestamp);
                List<BaseMessage> processedMessages = collection.messageList.filterMessages(messages);
                if (!shouldLoadMore && collection.hasNext) {
                    BaseMessage lastMessage = od0.q.L0(processedMessages);
                    if (lastMessage != null && collection.updateLatestMessage(lastMessage)) {
                        collection.updateLatestMessage(null);
                    }
                    // This runs only on the final round, and only while hasNext is still true.
                    collection.confirmHasNext2();
                }
                List remaining;
                List remainingMessages = remaining = collection.removeSucceededMessages(processedMessages, upsertResults);
                if (!((ArrayList) remaining).isEmpty()) {
                    EventBus2.dispatch(collection, new FillMessagesAction(collection, remainingMessages));
                }
                List<BaseMessage> mappedResults;
                List mappedResultsCopy = mappedResults = ResultMapper.toMessages(upsertResults);
                if (!((ArrayList) mappedResults).isEmpty()) {
                    EventBus2.dispatch(collection, new SendMessagesAction(collection, mappedResultsCopy));
                }
            } while (shouldLoadMore);
            // Set only after every round completes without an exception.
            collection.hasPendingSync.set(true);
        } catch (Exception e) {
            Logger2.logDevException(e);
        }
    }
}
