/*
 * Keeps PENDING and FAILED messages in two per-channel memory maps, and gives database work to
 * addDbJob or addDbJobForced from MessageCacheBase as one job object per operation. Upserts go
 * through updateMemoryCache, which holds lock and calls upsertMessage for each message.
 * upsertMessage takes out any earlier entry with the same request id via removeMessage, files the
 * new one by its sending status and labels the change. The pending and failed load methods return
 * empty lists when isCacheDisabled is true, and several delete methods also drop matching memory
 * entries.
 */
package app.messagecache;

import app.log2.Logger2;
import app.message.model.MessageEvent;
import app.message.model.ThreadInfoUpdateEvent;
import app.poll2.PollUpdateEvent;
import app.poll2.PollVoteEvent;

import com.sendbird.android.internal.caching.MessageDataSource;
import com.sendbird.android.internal.caching.db.MessageDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import cardetail.CarAggregateMapper;
import app.message.model.BaseMessage;
import app.channel.BaseChannel;
import app.context2.SyncContext;
import app.message.model.SendingStatus;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * Keeps pending and failed messages in memory, grouped by the string in message.channelUrl, the same key
 * that lookups take as channelUrl. The maps are read and changed only while holding lock.
 */
public final class CachedMessageDataSource extends MessageCacheBase<MessageDao> implements MessageDataSource {
    /**
     * Source of the cache-enabled flag that isCacheDisabled negates; getCacheContext returns it.
     */
    public final SyncContext context;
    /**
     * Also passed to the MessageCacheBase constructor; getDao asks it for the message DAO on every
     * call, and getDatabaseHelper returns it.
     */
    public final LocalCache db;

    /**
     * Lists per channel URL in insertion order; upsertMessage appends messages whose status is
     * PENDING, and removeMessage takes them out by request id.
     */
    public final LinkedHashMap<String, List<BaseMessage>> pendingMessages = new LinkedHashMap<>();

    /**
     * Same layout as pendingMessages for FAILED messages; deleteAllFailedMessages drops a
     * channel's whole list, while deleteFailedMessages and removeFailedMessage remove single
     * entries.
     */
    public final LinkedHashMap<String, List<BaseMessage>> failedMessages = new LinkedHashMap<>();
    /**
     * Guards both maps. upsertMessage, removeMessage, removeFailedMessage and removeByRequestId
     * take no lock themselves, so callers must hold this one while using them.
     */
    public final ReentrantLock lock = new ReentrantLock();

    /** Told what changed after upsertMessagesAndNotify (the channel manager's local-message listeners). */
    public kotlin.jvm.functions.Function1<List<MessageUpsertResult>, kotlin.Unit> onUpserted;

    public CachedMessageDataSource(SyncContext context, LocalCache db) {
        super(db);
        this.context = context;
        this.db = db;
    }

    /**
     * Returns a pair: the database write's boolean result, and only the memory-cache changes whose
     * type is not NOTHING. For example, re-upserting a pending message that is still pending
     * yields NOTHING and is left out, while a pending message now marked SUCCEEDED comes back as
     * PENDING_TO_SUCCEEDED.
     */
    @Override
    public final Pair<Boolean, List<MessageUpsertResult>> upsertMessages(BaseChannel channel, List<? extends BaseMessage> messages) {
        Logger2.debug(">> MessageDataSource::upsertMessages(), isMessageCacheSupported: " + channel.isAccessible());
        Logger2.debug(">> MessageDataSource::upsertDbCache(), isMessageCacheSupported: " + channel.isAccessible());
        // The database write runs only when the cache is enabled and channel.isAccessible() is true;
        // otherwise z10 is false. The memory cache below is updated either way.
        boolean z10 = (isCacheDisabled() || !channel.isAccessible()) ? false : addDbJob(Boolean.FALSE, new SaveChannelMessagesJob(channel, messages)).booleanValue();
        // One result per input message, in input order, computed while updateMemoryCache holds
        // lock.
        List<MessageUpsertResult> results = updateMemoryCache(messages);
        ArrayList<MessageUpsertResult> changed = new ArrayList<>();
        for (MessageUpsertResult result : results) {
            if (result.type != MessageUpsertResult.UpsertType.NOTHING) {
                changed.add(result);
            }
        }
        return new Pair<>(z10, changed);
    }

    /**
     * Same as upsertMessages but drops the database flag and hands a non-empty change list to
     * onUpserted; an empty list or an unset listener means no call.
     */
    @Override
    public final List<MessageUpsertResult> upsertMessagesAndNotify(BaseChannel channel, List<? extends BaseMessage> messages) {
        List<MessageUpsertResult> changed = upsertMessages(channel, messages).getSecond();
        if (!changed.isEmpty() && onUpserted != null) {
            onUpserted.invoke(changed);
        }
        return changed;
    }

    /**
     * Database-only read: the memory maps are not consulted, and the job's result is cast to a
     * list of messages.
     */
    @Override
    public final List<BaseMessage> loadMessages(long j11, BaseChannel channel, app.filter2.MessageListParams params) {
        Logger2.debug(">> MessageDataSource::loadMessages(). ts: " + j11 + ", channel: " + channel.getUrl() + ", params: " + params);
        return (List) addDbJob(EmptyList.INSTANCE, new LoadMessagesTask(j11, channel, params));
    }

    /**
     * Status changes are made on clones of the given messages; a message whose clone is null is
     * skipped entirely.
     */
    @Override
    public final List<MessageUpsertResult> cancelAutoResendMessages(List<? extends BaseMessage> autoResendMessages) {
        Logger2.debug(">> messages size: " + autoResendMessages.size());
        ArrayList<BaseMessage> copies = new ArrayList<>();
        for (BaseMessage message : autoResendMessages) {
            // Copies are marked as failed and no longer registered for auto-resend.
            BaseMessage copy = BaseMessage.Companion.clone(message);
            if (copy != null) {
                copy.setSendingStatus(SendingStatus.FAILED);
                copy.autoResendRegistered = false;
                copies.add(copy);
            }
        }
        // Groups the copies by message.channelUrl. LinkedHashMap keeps channels in first-seen order.
        LinkedHashMap<String, List<BaseMessage>> byChannel = new LinkedHashMap<>();
        for (BaseMessage copy : copies) {
            String str = copy.channelUrl;
            List<BaseMessage> list = byChannel.get(str);
            if (list == null) {
                list = new ArrayList<>();
                byChannel.put(str, list);
            }
            list.add(copy);
        }
        // The database job receives the copies grouped per channel before memory is updated.
        // Unlike upsertMessages, every result is returned, NOTHING included: a copy whose message
        // was PENDING in memory comes back as PENDING_TO_FAILED, and one with no cached entry as
        // NOTHING, though it is still filed as failed.
        addDbJobForced(Boolean.TRUE, false, new MessagesPerChannelJob(byChannel));
        return updateMemoryCache(copies);
    }

    /**
     * Returns an empty list without locking when the cache is disabled.
     */
    @Override
    public final List<BaseMessage> loadAllPendingMessages() {
        Logger2.debug(">> MessageDataSource::loadAllPendingMessages()");
        if (isCacheDisabled()) {
            return EmptyList.INSTANCE;
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // flatten joins the per-channel lists into one list, channels in the order they were
            // first added to the map.
            return CollectionsKt.flatten(this.pendingMessages.values());
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Empty when the cache is disabled or the channel has no entry; the lookup key is
     * channel.getUrl(), which must equal the channelUrl the messages were filed under.
     */
    @Override
    public final List<BaseMessage> loadPendingMessages(BaseChannel channel) {
        Logger2.debug(">> MessageDataSource::loadPendingMessages(). channel: " + channel.getUrl());
        if (isCacheDisabled()) {
            return EmptyList.INSTANCE;
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            List<BaseMessage> list = this.pendingMessages.get(channel.getUrl());
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            return list;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Returns the removed failed message with the same request id in the same channel, or null
     * when the channel has no failed list or no match. The caller must hold lock.
     */
    public final BaseMessage removeFailedMessage(BaseMessage message) {
        List<BaseMessage> list = this.failedMessages.get(message.channelUrl);
        if (list == null) {
            return null;
        }
        return removeByRequestId(list, message.getRequestId());
    }

    /**
     * Only a database job; the memory maps keep any matching entries. The result is the job's
     * count read as an int.
     */
    @Override
    public final int deleteMessagesByIds(String channelUrl, List<Long> messageIds) {
        Logger2.debug(">> MessageDataSource::deleteAllByIds(). ids: " + messageIds.size());
        return ((Number) addDbJobForced(0, false, new DeleteMessagesByIdsJob(channelUrl, messageIds))).intValue();
    }

    // Moves the message into the pending or failed cache by its status and reports the status change.
    public final MessageUpsertResult upsertMessage(BaseMessage message) {
        // Removing an earlier entry with the same request id first means a repeated upsert
        // replaces the entry instead of adding a second one, and a message whose status changes
        // leaves its old map.
        BaseMessage previous = removeMessage(message);
        switch (message.getSendingStatus()) {
            case PENDING: {
                LinkedHashMap<String, List<BaseMessage>> pending = this.pendingMessages;
                String str = message.channelUrl;
                List<BaseMessage> list = pending.get(str);
                if (list == null) {
                    list = new ArrayList<>();
                    pending.put(str, list);
                }
                list.add(message);
                break;
            }
            case FAILED: {
                LinkedHashMap<String, List<BaseMessage>> failed = this.failedMessages;
                String str2 = message.channelUrl;
                List<BaseMessage> list2 = failed.get(str2);
                if (list2 == null) {
                    list2 = new ArrayList<>();
                    failed.put(str2, list2);
                }
                list2.add(message);
                break;
            }
            // SUCCEEDED and any other status are not stored, so such a message only leaves the
            // memory cache.
            default:
                break;
        }
        MessageUpsertResult.UpsertType upsertType;
        // The label depends on old and new status: PENDING to SUCCEEDED or FAILED, and FAILED to
        // PENDING or SUCCEEDED, each get their own type; an unchanged status such as PENDING to
        // PENDING gives NOTHING.
        if (previous != null) {
            switch (previous.getSendingStatus()) {
                case PENDING:
                    switch (message.getSendingStatus()) {
                        case SUCCEEDED:
                            upsertType = MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED;
                            break;
                        case FAILED:
                            upsertType = MessageUpsertResult.UpsertType.PENDING_TO_FAILED;
                            break;
                        default:
                            upsertType = MessageUpsertResult.UpsertType.NOTHING;
                            break;
                    }
                    break;
                case FAILED:
                    switch (message.getSendingStatus()) {
                        case PENDING:
                            upsertType = MessageUpsertResult.UpsertType.FAILED_TO_PENDING;
                            break;
                        case SUCCEEDED:
                            upsertType = MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED;
                            break;
                        default:
                            upsertType = MessageUpsertResult.UpsertType.NOTHING;
                            break;
                    }
                    break;
                default:
                    upsertType = MessageUpsertResult.UpsertType.NOTHING;
                    break;
            }
        } else {
            // With no earlier entry, only a new PENDING message counts as a change
            // (PENDING_CREATED); a new FAILED one is stored but reported as NOTHING.
            upsertType = message.getSendingStatus() == SendingStatus.PENDING ? MessageUpsertResult.UpsertType.PENDING_CREATED : MessageUpsertResult.UpsertType.NOTHING;
        }
        return new MessageUpsertResult(previous, message, upsertType);
    }

    /**
     * Database only, returning the job's boolean; clearMemoryCache empties the maps separately.
     */
    @Override
    public final boolean clearDb() {
        Logger2.debug(">> MessageDataSource::clearDb()");
        return addDbJobForced(Boolean.TRUE, true, ClearMessagesJob.INSTANCE).booleanValue();
    }

    /**
     * Empties both maps under lock; the database is left alone.
     */
    @Override
    public final void clearMemoryCache() {
        Logger2.debug(">> MessageDataSource::clearMemoryCache()");
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.failedMessages.clear();
            this.pendingMessages.clear();
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Applies upsertMessage to each message while holding lock for the whole batch, so readers
     * that take lock never see it half applied, and returns one result per message in input order,
     * NOTHING results included.
     */
    public final List<MessageUpsertResult> updateMemoryCache(List<? extends BaseMessage> list) {
        Logger2.debug(">> MessageDataSource::updateMemoryCache messages size: " + list.size());
        Lock lock = this.lock;
        lock.lock();
        try {
            // collectionSizeOrDefault gives the list's size here, used as the initial capacity.
            ArrayList<MessageUpsertResult> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (BaseMessage message : list) {
                arrayList.add(upsertMessage(message));
            }
            return arrayList;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Runs the database delete job first, then drops the channel's whole failed list from memory;
     * its pending list stays.
     */
    @Override
    public final void deleteAllFailedMessages(BaseChannel channel) {
        Logger2.debug(">> MessageDataSource::removeAllFailedMessages()");
        addDbJobForced(Boolean.FALSE, false, new DeleteAllFailedMessagesJob(channel));
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.failedMessages.remove(channel.getUrl());
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * After the database job, removes the message from whichever map holds it, pending first,
     * matching by channelUrl and request id.
     */
    @Override
    public final void deleteLocalMessage(BaseMessage message) {
        Logger2.debug(">> MessageDataSource::cancelMessage(), requestId = " + message.getRequestId());
        addDbJobForced(EmptyList.INSTANCE, false, new MessageLookupJob(message));
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            removeMessage(message);
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Removes and returns only the first element whose request id equals requestId, or null if
     * none; Objects.equals lets a null requestId match a message whose request id is null.
     */
    public final BaseMessage removeByRequestId(List<BaseMessage> list, String requestId) {
        Iterator<BaseMessage> it2 = list.iterator();
        while (it2.hasNext()) {
            BaseMessage message = it2.next();
            if (Objects.equals(message.getRequestId(), requestId)) {
                it2.remove();
                return message;
            }
        }
        return null;
    }

    /**
     * True when the context reports caching off; the pending and failed load methods then return
     * empty lists.
     */
    public final boolean isCacheDisabled() {
        return !this.context.isCacheEnabled();
    }

    /**
     * Database count for the channel, read as an int.
     */
    @Override
    public final int getCountInChunk(BaseChannel channel) {
        Logger2.debug(">> MessageDataSource::getCount(), channelUrl=" + channel.getUrl() + ", chunk={groupChannel.messageChunk}");
        return ((Number) addDbJob(0, new CountInChunkJob(channel))).intValue();
    }

    /**
     * First pending message in the channel with this request id, or null. Unlike
     * loadPendingMessages, it reads the map even when the cache is disabled.
     */
    @Override
    public final BaseMessage getPendingMessage(String channelUrl, String requestId) {
        Logger2.debug(">> MessageDataSource::getPendingMessage(). channelUrl: " + channelUrl + ", requestId: " + requestId);
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            List<BaseMessage> list = this.pendingMessages.get(channelUrl);
            if (list != null) {
                for (BaseMessage message : list) {
                    if (Objects.equals(message.getRequestId(), requestId)) {
                        return message;
                    }
                }
            }
            return null;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * The poll methods pass null as addDbJob's first argument and discard the job's result; the
     * memory maps are not touched.
     */
    @Override
    public final void updateMessagesWithPolls(String channelUrl, List<app.poll2.PollInfo> polls) {
        Logger2.debug(">> MessageDataSource::updatePollToMessage(). channelUrl: " + channelUrl + ", polls: " + polls);
        addDbJob(null, new InsertPollsTask(channelUrl, polls));
    }

    @Override
    public final void updatePollUpdateEventToMessage(String channelUrl, PollUpdateEvent pollUpdateEvent) {
        Logger2.debug(">> MessageDataSource::updatePollUpdateEventToMessage(). channelUrl: " + channelUrl + ", pollUpdateEvent: " + pollUpdateEvent);
        addDbJob(null, new PollUpdateJob(channelUrl, pollUpdateEvent));
    }

    @Override
    public final void updatePollVoteEventToMessage(String channelUrl, PollVoteEvent pollVoteEvent) {
        Logger2.debug(">> MessageDataSource::updatePollVoteEventToMessage(). channelUrl: " + channelUrl + ", pollVoteEvent: " + pollVoteEvent);
        addDbJob(null, new PollVoteJob(channelUrl, pollVoteEvent));
    }

    @Override
    public final MessageDao getDao() {
        return this.db.getMessageDao();
    }

    /**
     * Returns the job's result cast to BaseMessage; loadMessage and updateThreadInfo follow the
     * same pattern with their own jobs.
     */
    @Override
    public final BaseMessage updateReaction(String channelUrl, MessageEvent event) {
        Logger2.debug(">> MessageDataSource::updateReaction()");
        return (BaseMessage) addDbJob(null, new ApplyMessageEventTask(channelUrl, event));
    }

    @Override
    public final BaseMessage loadMessage(String channelUrl, long j11) {
        Logger2.debug(">> MessageDataSource::BaseMessage(), channelUrl: " + channelUrl + ", messageId = " + j11);
        return (BaseMessage) addDbJob(null, new ChannelUrlTimestampQueryJob(channelUrl, j11));
    }

    @Override
    public final BaseMessage updateThreadInfo(String channelUrl, ThreadInfoUpdateEvent event) {
        Logger2.debug(">> MessageDataSource::updateThreadInfo()");
        return (BaseMessage) addDbJob(null, new ApplyDeliveryEventTask(channelUrl, event));
    }

    /**
     * Fills the memory maps from the message DAO inside a database job; the job returns null and
     * addDbJob's result is discarded.
     */
    @Override
    public final void loadAllLocalMessages() {
        Logger2.debug(">> MessageDataSource::loadAllLocalMessages()");
        addDbJob(null, new MessageCacheBase.DbJob() {
            @Override
            public final Object execute(Object obj) {
                MessageDao messageDao = (MessageDao) obj;
                // Held across both loops, so a reader that takes lock sees the maps either before
                // or after the whole load.
                ReentrantLock reentrantLock = CachedMessageDataSource.this.lock;
                reentrantLock.lock();
                try {
                    // Each message from messageDao.c() is appended to pendingMessages under its
                    // channelUrl; lists already present are kept and added to.
                    for (BaseMessage message : (Iterable<BaseMessage>) messageDao.c()) {
                        LinkedHashMap<String, List<BaseMessage>> pending = CachedMessageDataSource.this.pendingMessages;
                        String str = message.channelUrl;
                        List<BaseMessage> list = pending.get(str);
                        if (list == null) {
                            list = new ArrayList<>();
                            pending.put(str, list);
                        }
                        list.add(message);
                    }
                    // Each message from messageDao.b() is appended to failedMessages the same way.
                    for (BaseMessage message2 : (Iterable<BaseMessage>) messageDao.b()) {
                        LinkedHashMap<String, List<BaseMessage>> failed = CachedMessageDataSource.this.failedMessages;
                        String str2 = message2.channelUrl;
                        List<BaseMessage> list2 = failed.get(str2);
                        if (list2 == null) {
                            list2 = new ArrayList<>();
                            failed.put(str2, list2);
                        }
                        list2.add(message2);
                    }
                } finally {
                    reentrantLock.unlock();
                }
                Logger2.debug("load all local messages finished()");
                return null;
            }
        });
    }

    /**
     * Same rules as loadPendingMessages, applied to the failed map.
     */
    @Override
    public final List<BaseMessage> loadFailedMessages(BaseChannel channel) {
        Logger2.debug(">> MessageDataSource::loadFailedMessages() channel: " + channel.getUrl());
        if (isCacheDisabled()) {
            return EmptyList.INSTANCE;
        }
        Lock lock = this.lock;
        lock.lock();
        try {
            List<BaseMessage> list = this.failedMessages.get(channel.getUrl());
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            return list;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final SyncContext getCacheContext() {
        return this.context;
    }

    /**
     * The count comes from the database only; the memory maps are not consulted.
     */
    @Override
    public final int getMessageCount(String channelUrl, SendingStatus sendingStatus) {
        Number number = (Number) addDbJob(0, new QueryMessagesTask(channelUrl, sendingStatus));
        int intValue = number.intValue();
        Logger2.debug(">> MessageDataSource::getMessageCount(). channelUrl: " + channelUrl + ", sendingStatus: " + sendingStatus + ", count: " + intValue);
        return number.intValue();
    }

    /**
     * Searches the channel's pending list first and falls back to its failed list only when
     * nothing was removed there. Example: a message with request id r1 held only in failed gives
     * null from the pending lookup, so removeFailedMessage returns it. The caller must hold lock.
     */
    public final BaseMessage removeMessage(BaseMessage message) {
        BaseMessage removed = null;
        List<BaseMessage> list = this.pendingMessages.get(message.channelUrl);
        if (list != null) {
            removed = removeByRequestId(list, message.getRequestId());
        }
        return removed == null ? removeFailedMessage(message) : removed;
    }

    /**
     * Memory entries of every listed channel are dropped first, under lock, whatever sendingStatus
     * is; the database job runs after the lock is released and its pair is returned as is.
     */
    @Override
    public final Pair<Integer, Long> deleteMessagesOfChannels(List<String> channelUrls, SendingStatus sendingStatus) {
        Logger2.debug(">> MessageDataSource::deleteMessagesOfChannels(): " + channelUrls.size() + ", sendingStatus: " + sendingStatus);
        Logger2.debug(">> MessageDataSource::clearMemoryCache(), channels: " + channelUrls.size());
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            for (String channelUrl : channelUrls) {
                this.pendingMessages.remove(channelUrl);
                this.failedMessages.remove(channelUrl);
            }
        } finally {
            reentrantLock.unlock();
        }
        return (Pair<Integer, Long>) addDbJobForced(new Pair<>(0, 0L), false, new LoadChannelsByUrlsTask(channelUrls, sendingStatus));
    }

    /**
     * Database only; the job's count is read as an int.
     */
    @Override
    public final int deleteMessagesBefore(String channelUrl, long j11) {
        Logger2.debug(">> MessageDataSource::deleteAllBefore(), messageOffset = " + j11);
        return ((Number) addDbJobForced(0, false, new ChannelUrlTimestampJob(channelUrl, j11))).intValue();
    }

    /**
     * Returns the request ids of the messages actually removed from the failed memory map.
     * Example: passing m1 and m2 where only m1, request id r1, is cached returns [r1]; a removed
     * message whose request id is null is not listed.
     */
    @Override
    public final List<String> deleteFailedMessages(BaseChannel channel, List<? extends BaseMessage> failedMessages) {
        Logger2.debug(">> MessageDataSource::removeFailedMessages() channel: " + channel.getUrl() + ", failed messages size: " + failedMessages.size());
        addDbJobForced(EmptyList.INSTANCE, false, new DeleteFailedMessagesJob(channel, failedMessages));
        Lock lock = this.lock;
        lock.lock();
        try {
            ArrayList<String> arrayList = new ArrayList<>();
            for (BaseMessage failedMessage : failedMessages) {
                String str = null;
                BaseMessage removed = removeFailedMessage(failedMessage);
                if (removed != null) {
                    str = removed.getRequestId();
                }
                if (str != null) {
                    arrayList.add(str);
                }
            }
            return arrayList;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Database only; the job's result is cast to a list.
     */
    @Override
    public final List<BaseMessage> loadAutoResendRegisteredMessages() {
        Logger2.debug(">> MessageDataSource::loadAutoResendRegisteredMessages()");
        return (List) addDbJob(EmptyList.INSTANCE, AutoResendMessagesJob.INSTANCE);
    }

    /**
     * Returns the forced job's boolean result.
     */
    @Override
    public final boolean refreshDbSize() {
        return addDbJobForced(Boolean.FALSE, false, CarAggregateMapper.aggregateMapper).booleanValue();
    }

    @Override
    public final LocalCache getDatabaseHelper() {
        return this.db;
    }
}
