/*
 * Stores chat messages in an SQLite table, one row per message, with the full serialized message
 * in serialized_data and copies of fields such as channel, ids, timestamps, status, type, sender
 * and poll id as filter columns. Writes use writableDatabase, and multi-step changes run through
 * DatabaseExtensionsKt.runInTransaction with small Lambda task objects. The upsert a() is the
 * shared write path that the poll updates, pending-message cleanup and bulk upsert call again.
 * Reads build a WHERE clause with statusWhereClauseCreator or queryBuilder, run it in
 * queryMessages against readableDatabase and rebuild each row with toMessage.
 */
package app.db.message;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import kotlin.Pair;

import app.channel.BaseChannel;
import app.channel.ChannelCache;
import app.channel.FeedChannel;
import app.channel.GroupChannel;
import app.channel.MessageType;
import app.db.base.BaseDao;
import app.db.base.SqlEscaper;
import app.db.column.MessageColumns;
import app.db.ext.DatabaseExtensionsKt;
import app.filter2.MessageListParams;
import app.log2.LogTag;
import app.log2.Logger2;
import app.message.model.AdminMessage;
import app.message.model.BaseMessage;
import app.message.model.FileMessage;
import app.message.model.SendingStatus;
import app.message.model.UserMessage;
import app.messagecache.CacheDefaults;
import app.messagecache.ChannelValuesMapper;
import app.messagecache.SyncedRangeUpdater;
import app.poll2.PollInfo;
import app.poll2.PollUpdateEvent;
import app.poll2.PollVoteEvent;
import channel.member.ChannelRef;

import com.sendbird.android.internal.caching.db.MessageDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

public final class MessageDaoImpl extends BaseDao<BaseMessage> implements MessageDao {

    // Deletes the not yet succeeded copies of the message; true when at least one row was removed.
    public static final boolean existsUnsentMessage(MessageDaoImpl dao, String channelUrl, BaseMessage message) {
        // a() calls this before every insert, so a pending or failed copy with the same request id
        // is replaced rather than left beside the new row.
        return dao.deleteRows("sendbird_message_table", "channel_url = ? AND request_id = ? AND NOT sending_status = ?",
                new String[]{channelUrl, message.getRequestId(), SendingStatus.SUCCEEDED.getValue()}) >= 1;
    }

    /**
     * Builds the column values for one row; the copied columns let queries filter without
     * deserializing, while serialized_data holds what toMessage reads back.
     */
    public final ContentValues toContentValues(BaseMessage content) {
        ContentValues values = new ContentValues();
        // Columns depend on the stored entity class
        KClass kc = Reflection.getOrCreateKotlinClass(BaseMessage.class);
        // kc is the class of BaseMessage, which matches the message branch below, so message
        // columns are what get filled.
        if (kc.equals(Reflection.getOrCreateKotlinClass(GroupChannel.class)) || kc.equals(Reflection.getOrCreateKotlinClass(FeedChannel.class))
                || kc.equals(Reflection.getOrCreateKotlinClass(BaseChannel.class))) {
            BaseChannel channel = (BaseChannel) (Object) content;
            ChannelCache.withChannel(channel, new ChannelValuesMapper(values));
            values.put("serialized_data", channel.toByteArray());
            values.put("channel_type", channel.getType().getValue());
        } else if (kc.equals(Reflection.getOrCreateKotlinClass(UserMessage.class)) || kc.equals(Reflection.getOrCreateKotlinClass(FileMessage.class))
                || kc.equals(Reflection.getOrCreateKotlinClass(AdminMessage.class)) || kc.equals(Reflection.getOrCreateKotlinClass(BaseMessage.class))) {
            values.put("channel_url", content.channelUrl);
            values.put("channel_type", content.channelType.getValue());
            values.put("message_id", Long.valueOf(content.messageId));
            values.put("request_id", content.getRequestId());
            values.put("created_at", Long.valueOf(content.createdAt));
            values.put("updated_at", Long.valueOf(content.updatedAt));
            values.put("sending_status", content.getSendingStatus().getValue());
            values.put("custom_type", content.getCustomType());
            ChannelRef sender = content.getSender();
            // Stays empty for message classes other than user, file and admin.
            String messageType = "";
            String senderUserId;
            // A missing sender or sender id is stored as an empty string rather than NULL.
            if (sender == null || (senderUserId = sender.getUserId()) == null) {
                senderUserId = "";
            }
            values.put("sender_user_id", senderUserId);
            boolean isUserMessage = content instanceof UserMessage;
            if (isUserMessage) {
                messageType = MessageType.USER.getValue();
            } else if (content instanceof FileMessage) {
                messageType = MessageType.FILE.getValue();
            } else if (content instanceof AdminMessage) {
                messageType = MessageType.ADMIN.getValue();
            }
            values.put("message_type", messageType);
            values.put("parent_message_id", Long.valueOf(content.getParentMessageId()));
            values.put("is_reply_to_channel", Boolean.valueOf(content.isReplyToChannel()));
            // poll_id is 0 for a user message without a poll and for every non-user message.
            if (isUserMessage) {
                PollInfo pollInfo = ((UserMessage) content).getPoll();
                values.put("poll_id", Long.valueOf(pollInfo == null ? 0L : pollInfo.getPollId()));
            } else {
                values.put("poll_id", Integer.valueOf(0));
            }
            values.put("serialized_data", BaseMessage.serializer.serialize(content));
            values.put("auto_resend_registered", Boolean.valueOf(content.autoResendRegistered));
        }
        return values;
    }

    /**
     * Overwrites the stored row only if its updated_at is not later than the incoming one.
     * Example: stored 200 with incoming 150 matches no row and leaves it as is; incoming 200 or
     * 300 rewrites it. Letting equal timestamps pass is what allows a row to be rewritten with
     * changed fields but the same updated_at.
     */
    public final long updateMessageIfNotNewer(String channelUrl, BaseMessage message) {
        return updateRow("sendbird_message_table", toContentValues(message),
                "channel_url = ? AND updated_at <= ? AND message_id = ?",
                new String[]{channelUrl, String.valueOf(message.updatedAt), String.valueOf(message.messageId)});
    }

    @Override
    public final long a(String channelUrl, BaseMessage message) {
        Logger2.INSTANCE.log(LogTag.DB,
                ">> MessageDaoImpl::upsert() messageId:[" + message.messageId + "], requestId: ["
                        + message.getRequestId() + ']');
        ContentValues contentValues = toContentValues(message);
        final class UpsertTask extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                existsUnsentMessage(MessageDaoImpl.this, channelUrl, message);
                long insertOrThrow;
                try {
                    insertOrThrow = MessageDaoImpl.this.writableDatabase.insertOrThrow("sendbird_message_table", null,
                            contentValues);
                } catch (SQLiteConstraintException e) {
                    // Update only when the incoming message's update timestamp is newer or the same
                    insertOrThrow = MessageDaoImpl.this.updateMessageIfNotNewer(channelUrl, message);
                }
                // Runs only when the write did not report -1 and the message is a reply; the rows
                // refreshed are those whose parent_message_id equals this message's id.
                if (insertOrThrow != -1L && message.isReplyToMessage()) {
                    // Refresh the parent message copy held by its child messages
                    String parentChannelUrl = message.channelUrl;
                    Logger2.INSTANCE.log(LogTag.DB,
                            "updateParentMessageInChildMessage, channelUrl: " + parentChannelUrl
                                    + ", parent messageId: " + message.getParentMessageId());
                    String[] whereArgs = {parentChannelUrl, String.valueOf(message.messageId)};
                    Cursor cursor = MessageDaoImpl.this.queryCursor("sendbird_message_table",
                            MessageColumns.PROJECTION, "channel_url = ? AND parent_message_id = ?", whereArgs);
                    if (cursor != null) {
                        Throwable throwable = null;
                        try {
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                BaseMessage childMessage = MessageDaoImpl.this.toMessage(cursor);
                                if (childMessage != null) {
                                    childMessage.applyParentMessage(message);
                                    // The child is written back with its own updated_at, which the
                                    // <= guard accepts when it equals the stored value.
                                    MessageDaoImpl.this.updateMessageIfNotNewer(parentChannelUrl, childMessage);
                                }
                                cursor.moveToNext();
                            }
                        } catch (Throwable e) {
                            throwable = e;
                            throw e;
                        } finally {
                            // closeFinally closes the cursor whether the loop ends or throws, and
                            // a caught error is rethrown after closing.
                            CloseableKt.closeFinally(cursor, throwable);
                        }
                    }
                }
                return insertOrThrow;
            }

            public UpsertTask() {
                super(0);
            }
        }
        // runInTransaction hands back the task's boxed return value, unboxed here through Number.
        return ((Number) DatabaseExtensionsKt.runInTransaction(writableDatabase, new UpsertTask())).longValue();
    }

    @Override
    public final List<BaseMessage> b() {
        Logger2.INSTANCE.log(LogTag.DB, "loadAllFailedMessages");
        // A null URL covers every channel; rows come oldest first, and -1 leaves out the LIMIT
        // clause.
        return queryMessages(statusWhereClauseCreator(null, SendingStatus.FAILED), "created_at ASC", -1);
    }

    @Override
    public final List<BaseMessage> c() {
        Logger2.INSTANCE.log(LogTag.DB, "deleteInvalidAndLoadAllPendingMessages");
        final class LoadPendingMessagesTask extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Each pending message is handled in one of two ways. One not registered for
                // auto-resend is turned FAILED with error code 800180; one registered but created
                // before now minus CacheDefaults.cacheExpiryMillis is turned FAILED and
                // unregistered. Example: with an expiry of 1000 and now at 5000 the cutoff is
                // 4000, so a registered message created at 3999 fails and one created at 4000
                // stays pending.
                List<BaseMessage> messages = MessageDaoImpl.this.loadAllPendingMessages();
                long expiredTime = System.currentTimeMillis() - CacheDefaults.cacheExpiryMillis;
                for (BaseMessage message : messages) {
                    if (!message.autoResendRegistered) {
                        BaseMessage updatedMessage = BaseMessage.Companion.toValue(message);
                        // When toValue yields null the message is left untouched and can still
                        // appear in the final reload.
                        if (updatedMessage == null) {
                            continue;
                        }
                        updatedMessage.setSendingStatus(SendingStatus.FAILED);
                        updatedMessage.errorCode = 800180;
                        // a() deletes the pending row by request id before inserting, so the
                        // failed version replaces it instead of adding a second row.
                        MessageDaoImpl.this.a(message.channelUrl, updatedMessage);
                        continue;
                    }
                    if (message.createdAt < expiredTime) {
                        BaseMessage updatedMessage = BaseMessage.Companion.toValue(message);
                        if (updatedMessage == null) {
                            continue;
                        }
                        updatedMessage.setSendingStatus(SendingStatus.FAILED);
                        updatedMessage.autoResendRegistered = false;
                        MessageDaoImpl.this.a(message.channelUrl, updatedMessage);
                    }
                }
                // The reload returns whatever is still pending after the rewrites.
                return MessageDaoImpl.this.loadAllPendingMessages();
            }

            public LoadPendingMessagesTask() {
                super(0);
            }
        }
        return (List<BaseMessage>) DatabaseExtensionsKt.runInTransaction(writableDatabase,
                new LoadPendingMessagesTask());
    }

    @Override
    public final void clear() {
        Logger2.INSTANCE.log(LogTag.DB, ">> MessageDaoImpl::clear()");
        // A null WHERE deletes every row in every channel.
        writableDatabase.delete("sendbird_message_table", null, null);
    }

    @Override
    public final Pair<Integer, Long> d(List<String> channelUrls, SendingStatus sendingStatus) {
        Logger2.INSTANCE.log(LogTag.DB,
                ">> MessageDaoImpl::deleteAll(), channelUrl size=" + channelUrls.size()
                        + ", sendingStatus=" + sendingStatus);
        // Both refs start at zero; the task fills them and returns their final values as the Pair.
        Ref.IntRef countRef = new Ref.IntRef();
        Ref.LongRef sizeRef = new Ref.LongRef();
        return (Pair<Integer, Long>) DatabaseExtensionsKt.runInTransaction(writableDatabase,
                new DeleteAllInChannelsTask(channelUrls, countRef, sizeRef, this, sendingStatus));
    }

    @Override
    public final boolean deleteAllFailedMessages(BaseChannel channel) {
        Logger2.INSTANCE.log(LogTag.DB, "deleteAllFailedMessages in channel: " + channel.getUrl());
        String[] whereArgs = {channel.getUrl(), SendingStatus.FAILED.getValue()};
        // True when at least one failed row was removed; this is a single DELETE, so no
        // transaction is opened.
        return writableDatabase.delete("sendbird_message_table", "channel_url = ? AND sending_status = ?",
                whereArgs) >= 1;
    }

    @Override
    public final List<String> deleteFailedMessages(BaseChannel channel, List<? extends BaseMessage> messages) {
        Logger2.INSTANCE.log(LogTag.DB,
                "deleteFailedMessages in channel: " + channel.getUrl() + ", messages: " + messages.size());
        return (List<String>) DatabaseExtensionsKt.runInTransaction(writableDatabase,
                new DeleteFailedMessagesTask(messages, this, channel));
    }

    @Override
    public final void f() {
        Logger2.INSTANCE.log(LogTag.DB, ">> MessageDaoImpl::vacuum()");
        // VACUUM rebuilds the database file to reclaim space freed by deletes; SQLite rejects it
        // inside a transaction, so it runs directly.
        writableDatabase.execSQL("VACUUM");
    }

    @Override
    public final int g(String channelUrl, List<Long> messageIds) {
        Logger2.INSTANCE.log(LogTag.DB,
                ">> MessageDaoImpl::deleteAllByIds(), url: " + channelUrl + ", size=" + messageIds.size());
        // An empty list returns 0 before any transaction is opened.
        if (messageIds.isEmpty()) {
            return 0;
        }
        Ref.IntRef countRef = new Ref.IntRef();
        return ((Number) DatabaseExtensionsKt.runInTransaction(writableDatabase,
                new DeleteByIdsTask(messageIds, countRef, channelUrl, this))).intValue();
    }

    @Override
    public final int getCountInChunk(BaseChannel channel) {
        // The chunk comes from the channel cache through ChunkKeySelector; with no chunk there is
        // nothing to count, so 0 is returned.
        MessageChunk chunkKey = (MessageChunk) ChannelCache.withChannel(channel, ChunkKeySelector.INSTANCE);
        Logger2 logger = Logger2.INSTANCE;
        LogTag tag = LogTag.DB;
        logger.log(tag, ">> MessageDaoImpl::getChunkMessageCount(" + channel.getUrl() + "). chunk=" + chunkKey);
        if (chunkKey == null) {
            return 0;
        }
        // Counts rows of any sending status whose created_at lies inside the chunk, bounds
        // included: with startSeq 100 and endSeq 200, rows created at 100 and at 200 both count.
        Cursor cursor = queryCursor("sendbird_message_table", MessageColumns.PROJECTION, "channel_url = ? AND created_at >= ? AND created_at <= ?",
                new String[]{channel.getUrl(), String.valueOf(chunkKey.startSeq), String.valueOf(chunkKey.endSeq)});
        if (cursor == null) {
            return 0;
        }
        int count;
        Throwable throwable = null;
        try {
            count = cursor.getCount();
            logger.log(tag, ">> MessageDaoImpl::getChunkMessageCount(). count: " + count);
        } catch (Throwable e) {
            throwable = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(cursor, throwable);
        }
        return count;
    }

    @Override
    public final BaseMessage h(String channelUrl, long messageId) {
        Logger2.INSTANCE.log(LogTag.DB, ">> MessageDaoImpl::getMessage()");
        String[] whereArgs = {channelUrl, String.valueOf(messageId)};
        // Only the first matching row is read; null comes back when there is no cursor, no row, or
        // toMessage gives null.
        Cursor cursor = queryCursor("sendbird_message_table", MessageColumns.PROJECTION,
                "channel_url = ? AND message_id = ?", whereArgs);
        BaseMessage message = null;
        if (cursor != null) {
            Throwable throwable = null;
            try {
                if (cursor.moveToFirst()) {
                    message = toMessage(cursor);
                }
            } catch (Throwable e) {
                throwable = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, throwable);
            }
        }
        return message;
    }

    @Override
    public final int j(String channelUrl, SendingStatus sendingStatus) {
        Logger2 logger = Logger2.INSTANCE;
        LogTag tag = LogTag.DB;
        logger.log(tag, ">> MessageDaoImpl::count(). channelUrl: " + channelUrl + ", sendingStatus: " + sendingStatus);
        String[] whereArgs;
        String whereClause;
        // A null status counts the channel's rows of every status; otherwise only rows with that
        // status.
        if (sendingStatus == null) {
            whereArgs = new String[]{channelUrl};
            whereClause = "channel_url = ?";
        } else {
            whereArgs = new String[]{channelUrl, sendingStatus.getValue()};
            whereClause = "channel_url = ? AND sending_status = ?";
        }
        Cursor cursor = queryCursor("sendbird_message_table", MessageColumns.PROJECTION, whereClause, whereArgs);
        if (cursor == null) {
            return 0;
        }
        int count;
        Throwable throwable = null;
        try {
            count = cursor.getCount();
            logger.log(tag, ">> MessageDaoImpl::count(). count: " + count);
        } catch (Throwable e) {
            throwable = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(cursor, throwable);
        }
        return count;
    }

    @Override
    public final void k(String channelUrl, List<PollInfo> pollInfos) {
        // Runs UpdatePollResultsTask inside a transaction, and each matching message is rewritten
        // through a().
        DatabaseExtensionsKt.runInTransaction(writableDatabase, new UpdatePollResultsTask(pollInfos, this, channelUrl));
    }

    @Override
    public final List<BaseMessage> loadAutoResendRegisteredMessages() {
        Logger2.INSTANCE.log(LogTag.DB, "loadAutoResendRegisteredMessages");
        // The builder already holds a sending_status condition and, with a null URL, matches all
        // channels; every added condition must therefore start with AND.
        SQLiteQueryBuilder builder = statusWhereClauseCreator(null, SendingStatus.PENDING);
        builder.appendWhere(" AND ");
        builder.appendWhere("auto_resend_registered = 1");
        return queryMessages(builder, "created_at ASC", -1);
    }

    @Override
    public final List<BaseMessage> loadMessages(long timestamp, BaseChannel channel, MessageListParams params) {
        Logger2 logger = Logger2.INSTANCE;
        LogTag tag = LogTag.DB;
        logger.log(tag, ">> MessageDaoImpl::loadMessages(), ts=" + timestamp + ", channel: " + channel.getUrl()
                + ", params: " + params);
        List<BaseMessage> results = new ArrayList<>();

        // Load newer
        int nextResultSize = params.nextResultSize;
        // Newer messages: up to nextResultSize rows strictly after the timestamp, nearest first.
        if (nextResultSize > 0) {
            SQLiteQueryBuilder builder = queryBuilder(channel, params);
            builder.appendWhere(" AND ");
            builder.appendWhere("created_at > " + timestamp);
            List<BaseMessage> listNewerMessage = queryMessages(builder, "created_at ASC", nextResultSize);
            logger.log(tag, ">> MessageDaoImpl::loadMessages(). nextResultSize: " + nextResultSize
                    + ", listSize: " + listNewerMessage.size());
            results.addAll(listNewerMessage);
        }

        // Load equals timestamp
        if (params.previousResultSize > 0 && params.nextResultSize > 0 || params.inclusive) {
            SQLiteQueryBuilder builder = queryBuilder(channel, params);
            builder.appendWhere(" AND ");
            builder.appendWhere("created_at = " + timestamp);
            List<BaseMessage> listEqualsMessage = queryMessages(builder, "created_at ASC", -1);
            logger.log(tag, ">> MessageDaoImpl::loadMessages(). equals listSize: " + listEqualsMessage.size());
            results.addAll(0, listEqualsMessage);
        }

        // Load older
        int prevResultSize = params.previousResultSize;
        if (prevResultSize > 0) {
            SQLiteQueryBuilder builder = queryBuilder(channel, params);
            builder.appendWhere(" AND ");
            builder.appendWhere("created_at < " + timestamp);
            // A positive lastSyncedAt is a floor for older messages, so rows at or before it are
            // not returned; null, as when withChannel yields nothing, or 0 means no floor.
            Long lastSyncedAt = (Long) ChannelCache.withChannel(channel, GroupChannelSelector.INSTANCE);
            long lowerBound;
            if (lastSyncedAt == null) {
                lowerBound = 0L;
            } else {
                lowerBound = lastSyncedAt;
            }
            if (lowerBound > 0L) {
                builder.appendWhere(" AND ");
                builder.appendWhere("created_at > " + lowerBound);
            }
            // Sorting DESC with the limit picks the rows nearest the timestamp, and reversing
            // restores ascending order. Example: rows at 10, 20 and 30 below the timestamp with
            // previousResultSize 2 give 20, 30.
            List<BaseMessage> listOlderMessage = CollectionsKt.reversed(queryMessages(builder, "created_at DESC", prevResultSize));
            logger.log(tag, ">> MessageDaoImpl::loadMessages(). prevResultSize: " + prevResultSize
                    + ", listSize: " + listOlderMessage.size());
            // Inserted at the front, so the list reads older, equal, newer.
            results.addAll(0, listOlderMessage);
        }

        logger.log(tag, ">> MessageDaoImpl::loadMessages(). total size: " + results.size());
        // reverse flips the whole combined list, not each part separately.
        return params.reverse ? CollectionsKt.reversed(results) : results;
    }

    @Override
    public final List<Boolean> m(String channelUrl, List<? extends BaseMessage> messages) {
        Logger2.INSTANCE.log(LogTag.DB, ">> MessageDaoImpl::deleteLocalMessages()");
        // The result has one Boolean per message in input order, true where an unfinished copy was
        // deleted.
        return (List<Boolean>) DatabaseExtensionsKt.runInTransaction(writableDatabase,
                new DeleteLocalMessagesTask(messages, this, channelUrl));
    }

    @Override
    public final boolean n(String channelUrl, List<? extends BaseMessage> messages) {
        // An empty list returns false without opening a transaction; otherwise the task's TRUE is
        // returned.
        if (messages.isEmpty()) {
            return false;
        }
        Logger2.INSTANCE.log(LogTag.DB, ">> MessageDaoImpl::upsertAll() count: " + messages.size());
        return (Boolean) DatabaseExtensionsKt.runInTransaction(writableDatabase,
                new UpsertAllTask(messages, this, channelUrl));
    }

    @Override
    public final int p(String channelUrl, long timestamp) {
        Logger2 logger = Logger2.INSTANCE;
        LogTag tag = LogTag.DB;
        logger.log(tag, "deleteAllBefore in channel: " + channelUrl + ", ts: " + timestamp);
        String[] whereArgs = {channelUrl, String.valueOf(timestamp)};
        // The bound is inclusive: a timestamp of 100 also removes a row created at 100.
        int affectedRows = writableDatabase.delete("sendbird_message_table", "channel_url = ? AND created_at <= ?",
                whereArgs);
        logger.log(tag, "deleteAllBefore(). affectedRows: " + affectedRows);
        return affectedRows;
    }

    @Override
    public final void updatePollUpdateEventToMessage(String channelUrl, PollUpdateEvent pollUpdateEvent) {
        final class PollUpdateTask extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Loads the message by id, applies the event to its poll if it has one, and writes
                // it back through a(); a missing row or a non-user message leaves the table
                // unchanged, while a user message without a poll is still rewritten.
                BaseMessage message = MessageDaoImpl.this.h(channelUrl, pollUpdateEvent.getMessageId());
                if (message instanceof UserMessage) {
                    PollInfo pollInfo = ((UserMessage) message).getPoll();
                    if (pollInfo != null) {
                        pollInfo.applyUpdateEvent(pollUpdateEvent);
                    }
                    MessageDaoImpl.this.a(channelUrl, message);
                }
                return Unit.INSTANCE;
            }

            public PollUpdateTask() {
                super(0);
            }
        }
        DatabaseExtensionsKt.runInTransaction(writableDatabase, new PollUpdateTask());
    }

    @Override
    public final void updatePollVoteEventToMessage(String channelUrl, PollVoteEvent pollVoteEvent) {
        final class PollVoteTask extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Same flow as the poll update, with applyVoteEvent instead of applyUpdateEvent.
                BaseMessage message = MessageDaoImpl.this.h(channelUrl, pollVoteEvent.getMessageId());
                if (message instanceof UserMessage) {
                    PollInfo pollInfo = ((UserMessage) message).getPoll();
                    if (pollInfo != null) {
                        pollInfo.applyVoteEvent(pollVoteEvent);
                    }
                    MessageDaoImpl.this.a(channelUrl, message);
                }
                return Unit.INSTANCE;
            }

            public PollVoteTask() {
                super(0);
            }
        }
        DatabaseExtensionsKt.runInTransaction(writableDatabase, new PollVoteTask());
    }

    /**
     * Starts a query on the message table with sending_status equal to the given status and, when
     * url is not null, channel_url equal to it, both escaped as string literals, giving a clause
     * of the form sending_status = '<status>' AND channel_url = '<url>'. status is dereferenced,
     * so it must not be null.
     */
    public final SQLiteQueryBuilder statusWhereClauseCreator(String url, SendingStatus status) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("sendbird_message_table");
        builder.appendWhere("sending_status = ");
        builder.appendWhereEscapeString(status.getValue());
        if (url != null) {
            builder.appendWhere(" AND ");
            builder.appendWhere("channel_url = ");
            builder.appendWhereEscapeString(url);
        }
        return builder;
    }

    public final SQLiteQueryBuilder queryBuilder(BaseChannel channel, MessageListParams params) {
        // Only SUCCEEDED messages of the channel are listed; each filter below adds an AND
        // condition to that base.
        SQLiteQueryBuilder builder = statusWhereClauseCreator(channel.getUrl(), SendingStatus.SUCCEEDED);
        MessageType messageType = params.messageType;
        // MessageType.ALL skips the type filter.
        if (messageType != MessageType.ALL) {
            builder.appendWhere(" AND ");
            builder.appendWhere("message_type = ");
            builder.appendWhereEscapeString(messageType.getValue());
        }
        List<String> senderUserIds = params.userIds;
        // A null id list means no sender filter; each id is passed through SqlEscaper.INSTANCE and
        // joined into an IN list, where -1 means joinToString never truncates.
        if (senderUserIds != null) {
            builder.appendWhere(" AND ");
            builder.appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN "
                    + CollectionsKt.joinToString(senderUserIds, ",", "(", ")", -1, "...", SqlEscaper.INSTANCE));
        }
        Collection<String> customTypes = params.getCustomTypes();
        // An empty set, or one containing "*", means all custom types, so no condition is added.
        if (!customTypes.isEmpty() && !customTypes.contains("*")) {
            builder.appendWhere(" AND ");
            builder.appendWhere("custom_type IS NOT NULL AND custom_type IN "
                    + CollectionsKt.joinToString(customTypes, ",", "(", ")", -1, "...", SqlEscaper.INSTANCE));
        }
        // NONE keeps only top-level messages, those with parent_message_id 0 or less;
        // ONLY_REPLY_TO_CHANNEL also keeps replies flagged is_reply_to_channel, in parentheses so
        // the OR does not escape the earlier AND conditions; any other reply type adds nothing.
        switch (params.replyType) {
            case NONE:
                builder.appendWhere(" AND ");
                builder.appendWhere("parent_message_id <= 0");
                break;
            case ONLY_REPLY_TO_CHANNEL:
                builder.appendWhere(" AND ");
                builder.appendWhere("(");
                builder.appendWhere("parent_message_id <= 0");
                builder.appendWhere(" OR ");
                builder.appendWhere("is_reply_to_channel = 1");
                builder.appendWhere(")");
                break;
            default:
                break;
        }
        return builder;
    }

    public final BaseMessage toMessage(Cursor cursor) {
        // The message is rebuilt from serialized_data alone; with kc being BaseMessage's class the
        // branch taken calls BaseMessage.Companion.fromBytes, and callers skip a null result.
        byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"));
        KClass kc = Reflection.getOrCreateKotlinClass(BaseMessage.class);
        BaseMessage message = null;
        if (kc.equals(Reflection.getOrCreateKotlinClass(GroupChannel.class)) || kc.equals(Reflection.getOrCreateKotlinClass(FeedChannel.class))
                || kc.equals(Reflection.getOrCreateKotlinClass(BaseChannel.class))) {
            BaseChannel channel = BaseChannel.Companion.getSERIALIZER().deserialize(blob);
            if (channel != null) {
                long start = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"));
                if (start > 0L) {
                    long end = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"));
                    boolean endReached = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1;
                    ChannelCache.withChannel(channel, new SyncedRangeUpdater(start, end, endReached));
                }
                if ((Object) channel instanceof BaseMessage) {
                    message = (BaseMessage) (Object) channel;
                }
            }
        } else if (kc.equals(Reflection.getOrCreateKotlinClass(UserMessage.class)) || kc.equals(Reflection.getOrCreateKotlinClass(FileMessage.class))
                || kc.equals(Reflection.getOrCreateKotlinClass(AdminMessage.class)) || kc.equals(Reflection.getOrCreateKotlinClass(BaseMessage.class))) {
            message = BaseMessage.Companion.fromBytes(blob);
        }
        return message;
    }

    public final List<BaseMessage> loadAllPendingMessages() {
        Logger2.INSTANCE.log(LogTag.DB, "loadAllPendingMessages");
        // Pending messages of every channel, oldest first, with no limit; c() calls this before
        // and after rewriting them.
        return queryMessages(statusWhereClauseCreator(null, SendingStatus.PENDING), "created_at ASC", -1);
    }

    public final List<BaseMessage> queryMessages(SQLiteQueryBuilder builder, String orderBy, int limit) {
        Logger2.INSTANCE.log(LogTag.DB,
                "loadMessage(), query builder: " + builder + ", order: " + orderBy + ", limit: " + limit);
        ArrayList<BaseMessage> messages = new ArrayList<>();
        // A negative limit becomes a null LIMIT, so all matching rows are read; the limit counts
        // rows before toMessage, so rows that fail to rebuild make the list shorter than it.
        Cursor cursor = builder.query(readableDatabase, MessageColumns.PROJECTION, null, null, null, null, orderBy,
                limit >= 0 ? String.valueOf(limit) : null);
        if (cursor != null) {
            Throwable throwable = null;
            try {
                // On an empty cursor moveToFirst leaves it after the last row, so the loop is
                // skipped.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    BaseMessage message = toMessage(cursor);
                    if (message != null) {
                        messages.add(message);
                    }
                    cursor.moveToNext();
                }
            } catch (Throwable e) {
                throwable = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, throwable);
            }
        }
        Logger2.INSTANCE.log(LogTag.DB, "++ total fetched message size=" + messages.size());
        return messages;
    }

    /**
     * BaseDao holds both handles; writes here go to writableDatabase and queryMessages reads from
     * readableDatabase.
     */
    public MessageDaoImpl(SQLiteDatabase writableDatabase, SQLiteDatabase readableDatabase) {
        super(writableDatabase, readableDatabase);
    }
}
