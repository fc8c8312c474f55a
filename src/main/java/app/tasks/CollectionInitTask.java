/*
 * Runs one of two jobs chosen by `kind`, with the three object fields cast to whatever that branch
 * needs. Kind 0 prepares a database session and then executes a worker. Any other kind initializes
 * a message collection in two phases: it loads from the cache, then from the API. The collection's
 * message list, hasPrevious/hasNext flags and oldest/latest timestamp limits are shared state that
 * both phases rewrite. Each phase ends by moving the lifecycle forward (INITIALIZED_CACHE, then
 * INITIALIZED) and posting an event that carries the observer and an exception holder.
 */
package app.tasks;

import com.sendbird.android.exception.SendbirdException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.channel.ChannelCache;
import kotlin.jvm.internal.Intrinsics;
import app.collection.AlreadyInitializedCopyLambda;
import app.collection.ApiLoadEvent;
import app.collection.BaseMessageCollection;
import app.collection.CacheLoadEvent;
import app.collection.CollectionState;
import app.collection.ExpandPolicy;
import app.collection.InitPolicy;
import collection.UpsertMessagesPayload;
import contracts.DatabaseSession;
import app.db.message.ApiMessages;
import app.collection.MessageList;
import app.db.message.MessageChunk;
import app.db.message.MessageRepository;
import app.handler.InitResultHandler;
import kotlin.collections.CollectionsKt;
import app.log2.Logger2;
import app.message.model.BaseMessage;
import app.events.EventBus2;
import util.SourceMapper;
import worker.Worker;

public final class CollectionInitTask implements Runnable {

    /**
     * Selects the branch in run(): 0 takes the worker path, and every other value takes the
     * collection-initialization path.
     */
    public final int kind;
    public final Object target;
    public final Object observer;
    public final Object policy;

    /**
     * `kind` comes last in the argument list but is stored first; the three objects must match the
     * casts of the branch that `kind` selects, or run() throws ClassCastException.
     */
    public CollectionInitTask(Object target, Object observer, Object policy, int kind) {
        this.kind = kind;
        this.target = target;
        this.observer = observer;
        this.policy = policy;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                WorkerHolder workerHolder = (WorkerHolder) target;
                DatabaseSession databaseSession = (DatabaseSession) observer;
                ItemListHolder itemListHolder = (ItemListHolder) policy;
                Worker worker = workerHolder.worker;
                // The session is prepared before the worker runs.
                databaseSession.prepare();
                ArrayList syncedList = itemListHolder.items;
                worker.execute();
                break;
            default:
                BaseMessageCollection col = (BaseMessageCollection) target;
                final InitResultHandler collectionObserver = (InitResultHandler) observer;
                InitPolicy initPolicy = (InitPolicy) policy;
                Intrinsics.checkNotNullParameter(col, "this$0");
                Intrinsics.checkNotNullParameter(initPolicy, "$initPolicy");
                // When the lifecycle check returns true, the observer gets
                // AlreadyInitializedCopyLambda, and neither the cache nor the API is touched.
                if (col.getLifecycle().initializeCache$sendbird_release()) {
                    EventBus2.post(collectionObserver, AlreadyInitializedCopyLambda.INSTANCE);
                    break;
                }
                long startingPoint = col.startingPoint;
                // hasPrevious starts out true, and hasNext is false only for a starting point of
                // Long.MAX_VALUE (for example, 1000 gives true). The API phase recomputes both
                // flags from real counts.
                col.setHasPrevious(true);
                col.setHasNext(startingPoint != Long.MAX_VALUE);
                MessageList messageList = col.getMessageList();
                // The list is cleared under its own monitor, the same lock the API phase takes
                // when it clears the list again.
                synchronized (messageList) {
                    messageList.clear();
                }
                // Stays null when the cache load succeeds; the holder itself goes into
                // CacheLoadEvent, so whoever handles the event reads the outcome from it.
                final AtomicReference<SendbirdException> exception = new AtomicReference<>(null);

                try {
                    // Load previous and next messages from the cache.
                    try {
                        // A disposed collection fails here with code 800600; the catch below turns
                        // that into the cache error like any other failure.
                        if (col.isDisposed()) {
                            throw new SendbirdException("Collection has been disposed.", 800600);
                        }
                        MessageRepository messageRepository = col.getRepository();
                        Objects.requireNonNull(messageRepository);
                        Logger2.trace(">> MessageRepository::loadPreviousAndNextFromCache()");
                        List<BaseMessage> list = messageRepository.loadMessagesFromCache2(startingPoint, messageRepository.getChannel(), messageRepository.params);
                        Logger2.debug(Intrinsics.stringPlus("initialize::cachedList size: ", list.size()));
                        col.getMessageList().upsert(list);
                    } catch (Exception e) {
                        Logger2.logException(e);
                        // Any cache failure is wrapped with code 0, and initialization carries on
                        // to the API phase instead of stopping.
                        exception.set(new SendbirdException(e, 0));
                    }
                } finally {

                    // The finally block makes the lifecycle reach INITIALIZED_CACHE and the
                    // observer get a CacheLoadEvent whether the cache load succeeded or failed.
                    col.setLifecycle(CollectionState.INITIALIZED_CACHE);
                    EventBus2.post(col, new CacheLoadEvent(exception, col, collectionObserver));
                }

                // The payload is set only after the API messages are merged, so it stays null in
                // the ApiLoadEvent if the API call fails before that point.
                final AtomicReference<UpsertMessagesPayload> payload = new AtomicReference<>();
                final AtomicReference<SendbirdException> apiException = new AtomicReference<>();

                // Load previous and next messages from an API server.
                try {
                    try {
                        if (col.isDisposed()) {
                            throw new SendbirdException("Collection has been disposed.", 800600);
                        }
                        MessageRepository messageRepository2 = col.getRepository();
                        Objects.requireNonNull(messageRepository2);
                        Logger2.trace(">> MessageRepository::loadPreviousAndNextWithoutCache()");
                        ApiMessages apiMessages = messageRepository2.loadMessagesWithoutCache2(messageRepository2.getChannel(), startingPoint, messageRepository2.params);
                        Logger2.debug("initialize::apiList size: " + apiMessages.messages.size() + ", policy: " + initPolicy);
                        // CACHE_AND_REPLACE_BY_API drops the cached messages so that only API
                        // results remain; every other policy merges the API results into the
                        // cached list.
                        switch (initPolicy) {
                            case CACHE_AND_REPLACE_BY_API:
                                MessageList messageList2 = col.getMessageList();
                                synchronized (messageList2) {
                                    messageList2.clear();
                                }
                                break;
                            default:
                                break;
                        }
                        // Only the messages that insertAll actually added are passed through
                        // filterMessages along with the pending messages, and the result becomes
                        // the payload's message list.
                        List upserted = col.filterMessages(col.getMessageList().insertAll(apiMessages.messages), apiMessages.pendingMessages);
                        payload.set(new UpsertMessagesPayload(upserted, SourceMapper.map(apiMessages.pendingMessages)));
                        Logger2.debug("params size: [" + col.getParams().previousResultSize + "," + col.getParams().nextResultSize + "]");
                        Logger2.debug("count before/after: [" + col.getMessageList().countBefore(startingPoint) + " / " + col.getMessageList().countAfter(startingPoint) + "]");
                        // hasPrevious is true when the count before the starting point reaches the
                        // page size. For example, with previousResultSize 20, having 20 earlier
                        // messages gives true, while 12 gives false. hasNext follows the same rule
                        // with nextResultSize.
                        col.setHasPrevious(col.getMessageList().countBefore(startingPoint) >= col.getParams().previousResultSize);
                        int countAfter = col.getMessageList().countAfter(startingPoint);
                        col.setHasNext(countAfter >= col.getParams().nextResultSize);
                        // Exactly a full next page: the last upserted message moves the newest
                        // bound, then onNextPageLoaded asks whether more messages follow it.
                        if (countAfter == col.getParams().nextResultSize) {
                            // lastOrNull is needed because `upserted` can be empty even when the
                            // count equals the page size, since the counted messages may have come
                            // from the cache.
                            BaseMessage boundary = (BaseMessage) CollectionsKt.lastOrNull(upserted);
                            if (boundary != null && col.updateBoundaryMessage(boundary)) {
                                col.updateBoundaryMessage(null);
                            }
                            col.onNextPageLoaded();
                        }
                        Logger2.debug("++ hasPrevious=" + col.getHasPrevious() + ", hasNext=" + col.getHasNext());
                        // With no further newer page, cached messages newer than the latest in the
                        // list are pulled in; an empty list uses timestamp 0. This reads
                        // payload.get(), which was already set on the lines above.
                        if (!col.getHasNext()) {
                            BaseMessage latest = col.getMessageList().latest();
                            long latestTs = latest != null ? latest.createdAt : 0L;
                            List<BaseMessage> newerMessages = col.getRepository().loadNextFromCacheByEnd2(latestTs);
                            List<BaseMessage> inserted = col.getMessageList().insertAll(newerMessages);
                            if (!((ArrayList) inserted).isEmpty()) {
                                payload.get().messages.addAll(inserted);
                            }
                            Logger2.debug(Intrinsics.stringPlus("-- list size = ", ((ArrayList) inserted).size()));
                        }

                        // On success, the timestamp limits are widened to the oldest and latest
                        // createdAt in the list; an empty list leaves both limits unchanged.
                        if (col.getMessageList().size() != 0) {
                            BaseMessage oldest = col.getMessageList().oldest();
                            if (oldest != null) {
                                col.getOldestTsLimit().update(oldest.createdAt);
                            }
                            BaseMessage latest = col.getMessageList().latest();
                            if (latest != null) {
                                col.getLatestTsLimit().update(latest.createdAt);
                            }
                        }
                    } catch (Exception e2) {
                        Logger2.debug(Intrinsics.stringPlus("Failed from api: ", e2.getMessage()));
                        // On an API failure, the limits are adjusted only when cached messages
                        // exist; with an empty list, only the error is recorded.
                        if (col.getMessageList().size() > 0) {
                            List<BaseMessage> cachedMessages = CollectionsKt.toList(col.getMessageList());
                            MessageChunk chunk = (MessageChunk) ChannelCache.withChannel(col.getChannel(), ExpandPolicy.INSTANCE);
                            // When the channel's chunk covers all the cached messages, both limits
                            // are widened to the list's span, exactly as on success.
                            if (chunk != null && chunk.coversMessages(cachedMessages)) {
                                Logger2.debug("expanding syncedTs");
                                BaseMessage oldest = col.getMessageList().oldest();
                                if (oldest != null) {
                                    col.getOldestTsLimit().update(oldest.createdAt);
                                }
                                BaseMessage latest = col.getMessageList().latest();
                                if (latest != null) {
                                    col.getLatestTsLimit().update(latest.createdAt);
                                }
                            } else {
                                long currentStartingPoint = col.startingPoint;
                                // Otherwise only the two edge starting points move the limits.
                                // Long.MAX_VALUE pins both limits to the newest message's
                                // createdAt, and 0 pins both to the oldest. Any other starting
                                // point leaves the limits as they are.
                                if (currentStartingPoint == Long.MAX_VALUE) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("setting syncedTs to latest message[");
                                    BaseMessage latest = col.getMessageList().latest();
                                    sb.append(latest != null ? Long.valueOf(latest.createdAt) : null);
                                    sb.append("]. (sp=Long.MAX_VALUE)");
                                    Logger2.debug(sb.toString());
                                    BaseMessage newest = col.getMessageList().latest();
                                    if (newest != null) {
                                        col.getLatestTsLimit().update(newest.createdAt);
                                        col.getOldestTsLimit().update(newest.createdAt);
                                    }
                                } else if (currentStartingPoint == 0) {
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append("setting syncedTs to oldest message[");
                                    BaseMessage oldest = col.getMessageList().oldest();
                                    sb2.append(oldest != null ? Long.valueOf(oldest.createdAt) : null);
                                    sb2.append("]. (sp=0)");
                                    Logger2.debug(sb2.toString());
                                    BaseMessage earliest = col.getMessageList().oldest();
                                    if (earliest != null) {
                                        col.getLatestTsLimit().update(earliest.createdAt);
                                        col.getOldestTsLimit().update(earliest.createdAt);
                                    }
                                }
                            }
                        }
                        // The API error is wrapped with code 0, whichever limit branch ran above.
                        apiException.set(new SendbirdException(e2, 0));
                    }
                } finally {
                    // As in the cache phase, the finally block makes the lifecycle reach
                    // INITIALIZED, runs afterInitialize, and posts ApiLoadEvent whatever the
                    // outcome; on failure the payload holder may still hold null.
                    col.setLifecycle(CollectionState.INITIALIZED);
                    col.afterInitialize();
                    EventBus2.post(col, new ApiLoadEvent(apiException, col, collectionObserver, payload));
                }
                break;
        }
    }
}
