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
import app.db.message.MessageCache2;
import app.db.message.MessageChunk;
import app.db.message.MessageRepository;
import handler.CollectionObserver;
import lists.Lists;
import app.log2.Logger2;
import app.message.model.BaseMessage;
import app.events.EventBus2;
import util.SourceMapper;
import worker.Worker;

/**
 * Kind 0 runs a worker after preparing a database session; any other kind runs the two-phase
 * message collection start: cache load, then API load.
 */
public final class CollectionInitTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object observer;
    public final Object policy;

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
                databaseSession.prepare();
                ArrayList syncedList = itemListHolder.items;
                // syncedList is read but unused; only prepare() and execute() have effects.
                worker.execute();
                break;
            default:
                BaseMessageCollection col = (BaseMessageCollection) target;
                final CollectionObserver collectionObserver = (CollectionObserver) observer;
                InitPolicy initPolicy = (InitPolicy) policy;
                Intrinsics.checkNotNullParameter(col, "this$0");
                Intrinsics.checkNotNullParameter(initPolicy, "$initPolicy");
                // A collection already past cache initialization only notifies the observer and
                // skips both loads.
                if (col.getInitState().initializeCache$sendbird_release()) {
                    EventBus2.post(collectionObserver, AlreadyInitializedCopyLambda.INSTANCE);
                    break;
                }
                long startingPoint = col.startingPoint;
                col.hasPrevious = true;
                // Long.MAX_VALUE as starting point means start at the newest end, so nothing can
                // follow it.
                col.hasNext = startingPoint != Long.MAX_VALUE;
                MessageCache2 messageList = col.messageList;
                synchronized (messageList) {
                    messageList.items.clear();
                }
                final AtomicReference<SendbirdException> exception = new AtomicReference<>(null);

                // The finally block always moves state to INITIALIZED_CACHE and posts the cache
                // result, even on failure; the exception reference stays null on success.
                try {
                    // Load previous and next messages from the cache.
                    try {
                        if (col.isDisposed()) {
                            // Code 800600 marks a disposed collection; the catch below wraps it
                            // with code 0.
                            throw new SendbirdException("Collection has been disposed.", 800600);
                        }
                        MessageRepository messageRepository = col.repository;
                        Objects.requireNonNull(messageRepository);
                        Logger2.trace(">> MessageRepository::loadPreviousAndNextFromCache()");
                        List<BaseMessage> list = messageRepository.loadMessagesFromCache2(startingPoint, messageRepository.channel, messageRepository.params);
                        Logger2.debug(Intrinsics.stringPlus("initialize::cachedList size: ", list.size()));
                        col.messageList.addAll(list);
                    } catch (Exception e) {
                        Logger2.logException(e);
                        exception.set(new SendbirdException(e, 0));
                    }
                } finally {

                    col.setState(CollectionState.INITIALIZED_CACHE);
                    EventBus2.post(col, new CacheLoadEvent(exception, col, collectionObserver));
                }

                final AtomicReference<UpsertMessagesPayload> payload = new AtomicReference<>();
                final AtomicReference<SendbirdException> apiException = new AtomicReference<>();

                // Load previous and next messages from an API server.
                try {
                    try {
                        if (col.isDisposed()) {
                            throw new SendbirdException("Collection has been disposed.", 800600);
                        }
                        MessageRepository messageRepository2 = col.repository;
                        Objects.requireNonNull(messageRepository2);
                        Logger2.trace(">> MessageRepository::loadPreviousAndNextWithoutCache()");
                        ApiMessages apiMessages = messageRepository2.loadMessagesWithoutCache2(messageRepository2.channel, startingPoint, messageRepository2.params);
                        Logger2.debug("initialize::apiList size: " + apiMessages.messages.size() + ", policy: " + initPolicy);
                        // CACHE_AND_REPLACE_BY_API drops the cached messages so only API results
                        // remain; other policies merge API results into the cache list.
                        switch (initPolicy) {
                            case CACHE_AND_REPLACE_BY_API:
                                MessageCache2 messageList2 = col.messageList;
                                synchronized (messageList2) {
                                    messageList2.items.clear();
                                }
                                break;
                            default:
                                break;
                        }
                        List upserted = col.filterMessages(col.messageList.insertAll(apiMessages.messages), apiMessages.origin);
                        payload.set(new UpsertMessagesPayload(upserted, SourceMapper.map(apiMessages.origin)));
                        Logger2.debug("params size: [" + col.params.previousResultSize + "," + col.params.nextResultSize + "]");
                        Logger2.debug("count before/after: [" + col.messageList.countBefore(startingPoint) + " / " + col.messageList.countAfter(startingPoint) + "]");
                        // A full page in either direction implies more may exist; for example
                        // previousResultSize 40 and 40 messages before the starting point gives
                        // hasPrevious true.
                        col.hasPrevious = col.messageList.countBefore(startingPoint) >= col.params.previousResultSize;
                        int countAfter = col.messageList.countAfter(startingPoint);
                        col.hasNext = countAfter >= col.params.nextResultSize;
                        // Exactly a full next page: the last upserted message becomes the
                        // boundary, then it is cleared again when updateBoundaryMessage returns
                        // true.
                        if (countAfter == col.params.nextResultSize) {
                            BaseMessage boundary = (BaseMessage) Lists.lastOrNull(upserted);
                            if (boundary != null && col.updateBoundaryMessage(boundary)) {
                                col.updateBoundaryMessage(null);
                            }
                            col.onNextPageLoaded();
                        }
                        Logger2.debug("++ hasPrevious=" + col.hasPrevious + ", hasNext=" + col.hasNext);
                        // When no next page is expected, messages newer than the latest held one
                        // are fetched and appended to the same payload; an empty list uses
                        // timestamp 0.
                        if (!col.hasNext) {
                            BaseMessage latest = col.messageList.getLatestMessage();
                            long latestTs = latest != null ? latest.createdAt : 0L;
                            List<BaseMessage> newerMessages = col.repository.loadMessagesAfter(latestTs);
                            List<BaseMessage> inserted = col.messageList.insertAll(newerMessages);
                            // payload is set above before this point, so get() is non-null here.
                            if (!((ArrayList) inserted).isEmpty()) {
                                payload.get().messages.addAll(inserted);
                            }
                            Logger2.debug(Intrinsics.stringPlus("-- list size = ", ((ArrayList) inserted).size()));
                        }

                        // The time limits only move when messages are held, and only widen to the
                        // oldest and newest held timestamps.
                        if (col.messageList.size() != 0) {
                            BaseMessage oldest = col.messageList.getOldestMessage();
                            if (oldest != null) {
                                col.oldestTsLimit.update(oldest.createdAt);
                            }
                            BaseMessage latest = col.messageList.getLatestMessage();
                            if (latest != null) {
                                col.latestTsLimit.update(latest.createdAt);
                            }
                        }
                    } catch (Exception e2) {
                        Logger2.debug(Intrinsics.stringPlus("Failed from api: ", e2.getMessage()));
                        // On API failure with cached messages, the synced range is widened from
                        // the cache when the chunk accepts them; otherwise it collapses to one
                        // end.
                        if (col.messageList.size() > 0) {
                            List<BaseMessage> cachedMessages = col.messageList.snapshot();
                            MessageChunk chunk = ChannelCache.findChunk(col.channel, ExpandPolicy.INSTANCE);
                            if (chunk != null && chunk.extend(cachedMessages)) {
                                Logger2.debug("expanding syncedTs");
                                BaseMessage oldest = col.messageList.getOldestMessage();
                                if (oldest != null) {
                                    col.oldestTsLimit.update(oldest.createdAt);
                                }
                                BaseMessage latest = col.messageList.getLatestMessage();
                                if (latest != null) {
                                    col.latestTsLimit.update(latest.createdAt);
                                }
                            } else {
                                long currentStartingPoint = col.startingPoint;
                                // Starting at the newest end, both limits are pinned to the latest
                                // message's timestamp.
                                if (currentStartingPoint == Long.MAX_VALUE) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("setting syncedTs to latest message[");
                                    BaseMessage latest = col.messageList.getLatestMessage();
                                    sb.append(latest != null ? Long.valueOf(latest.createdAt) : null);
                                    sb.append("]. (sp=Long.MAX_VALUE)");
                                    Logger2.debug(sb.toString());
                                    BaseMessage newest = col.messageList.getLatestMessage();
                                    if (newest != null) {
                                        col.latestTsLimit.update(newest.createdAt);
                                        col.oldestTsLimit.update(newest.createdAt);
                                    }
                                } else if (currentStartingPoint == 0) {
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append("setting syncedTs to oldest message[");
                                    BaseMessage oldest = col.messageList.getOldestMessage();
                                    sb2.append(oldest != null ? Long.valueOf(oldest.createdAt) : null);
                                    sb2.append("]. (sp=0)");
                                    Logger2.debug(sb2.toString());
                                    BaseMessage earliest = col.messageList.getOldestMessage();
                                    if (earliest != null) {
                                        col.latestTsLimit.update(earliest.createdAt);
                                        col.oldestTsLimit.update(earliest.createdAt);
                                    }
                                }
                            }
                        }
                        // Set after the range handling so the observer gets the failure with
                        // whatever range was kept.
                        apiException.set(new SendbirdException(e2, 0));
                    }
                } finally {
                    col.setState(CollectionState.INITIALIZED);
                    col.afterInitialize();
                    EventBus2.post(col, new ApiLoadEvent(apiException, col, collectionObserver, payload));
                }
                break;
        }
    }
}
