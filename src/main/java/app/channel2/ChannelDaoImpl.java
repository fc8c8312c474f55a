/*
 * Stores non-open channels as rows of the channel table and reads them back. Each row keeps a
 * serialized blob plus extra columns. channelToValues builds the values for saveChannels (insert
 * or replace, many at once) and saveChannel (update by url). cursorToChannel turns each row back
 * into a channel during getAllChannels, which runs FetchChannelsTask on the readable database.
 * Deleting by url runs on the writable one, and clearDb empties the table. The message-specific
 * branches depend on a type that is fixed to BaseChannel, so only the channel branches produce
 * results.
 */
package app.channel2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import app.channel.BaseChannel;
import app.channel.ChannelCache;
import app.channel.FeedChannel;
import app.channel.GroupChannel;
import app.channel.MessageType;
import app.channel.OpenChannel;
import app.dao.ChannelCacheDao;
import app.db.base.BaseDao;
import app.db.column.ChannelColumns;
import app.db.ext.DatabaseExtensionsKt;
import app.log2.LogTag;
import app.log2.Logger2;
import app.message.model.AdminMessage;
import app.message.model.BaseMessage;
import app.message.model.FileMessage;
import app.message.model.UserMessage;
import app.messagecache.ChannelValuesMapper;
import app.messagecache.SyncedRangeUpdater;
import app.poll2.PollInfo;
import channel.member.ChannelRef;
import kotlin.collections.CollectionsKt;

public final class ChannelDaoImpl extends BaseDao<BaseChannel>
    implements ChannelCacheDao {

    @Override
    public boolean clearDb() {
        // The null where clause deletes every row. The method returns true whatever the row count
        // was.
        writableDatabase.delete("sendbird_channel_table", null, null);
        return true;
    }

    @Override
    public boolean saveChannels(List<? extends BaseChannel> channels) {
        // An empty list returns false at once, without starting a transaction.
        if (channels.isEmpty()) return false;

        Logger2.INSTANCE.log(LogTag.DB, Intrinsics.stringPlus(">> BaseChannelDaoImpl::upsertAll(). channels: ", channels.size()));
        // The loop runs through runInTransaction on the writable database, and the method returns
        // whatever that call yields.
        return DatabaseExtensionsKt.runInTransaction(writableDatabase, () -> {
            ChannelDaoImpl dao = ChannelDaoImpl.this;
            // The loop walks a copy made by toList, so changes to the caller's list during the
            // loop do not affect it.
            for (BaseChannel channel : CollectionsKt.toList(channels)) {
                Logger2.INSTANCE.log(LogTag.DB, Intrinsics.stringPlus(">> BaseChannelDaoImpl::upsert() ", channel.getUrl()));
                // Open channels are never written. A list made only of open channels still returns
                // true.
                if (channel instanceof OpenChannel) {
                    continue;
                }
                ContentValues values = dao.channelToValues(channel);
                // CONFLICT_REPLACE removes any row that clashes on a unique key and inserts the
                // new one, so saving the same channel twice overwrites it instead of failing.
                dao.writableDatabase.insertWithOnConflict("sendbird_channel_table", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            return true;
        });
    }

    @Override
    public List<BaseChannel> getAllChannels() {
        Logger2.INSTANCE.log(LogTag.DB, ">> BaseChannelDaoImpl::fetchAll()");
        final List<BaseChannel> channels = new ArrayList<>();
        // FetchChannelsTask fills the fresh list inside a read transaction. Its untyped result is
        // cast back to a channel list.
        return (List<BaseChannel>) DatabaseExtensionsKt.runInTransaction(readableDatabase, new FetchChannelsTask(channels));
    }

    /**
     * Updates the stored row of the channel, matched by its channel url.
     *
     * @param channel The channel with the updated fields.
     * @return The result of the update, or 0 if the channel is not stored.
     */
    @Override
    public long saveChannel(BaseChannel channel) {
        Logger2.INSTANCE.log(LogTag.DB, Intrinsics.stringPlus(">> BaseChannelDaoImpl::update() ", channel.getUrl()));
        // Open channels are never stored, so the method returns 0 without touching the database.
        if (channel instanceof OpenChannel) {
            return 0;
        }
        ContentValues values = channelToValues(channel);
        // The url is passed as a bound argument for the placeholder, not pasted into the where
        // clause.
        return updateRow("sendbird_channel_table", values, "channel_url = ?", new String[]{channel.getUrl()});
    }

    /**
     * Deletes multiple rows in the `sendbird_channel_table` using channel_url.
     *
     * @param urls Channel urls of the channels that will be deleted
     */
    @Override
    public int handleChannelUrls(final List<String> urls) {
        Logger2.INSTANCE.log(LogTag.DB, Intrinsics.stringPlus(">> BaseChannelDaoImpl::deleteAll(), size=", urls.size()));
        // An empty list returns 0 before any transaction starts.
        if (urls.isEmpty()) return 0;

        // Java lambdas can only capture effectively final locals, so the running total lives in a
        // mutable IntRef. For example, deleting urls a and b where only a is stored gives 1 + 0 =
        // 1.
        final Ref.IntRef deletedCount = new Ref.IntRef();
        return ((Number) DatabaseExtensionsKt.runInTransaction(writableDatabase, () -> {
            ChannelDaoImpl dao= ChannelDaoImpl.this;
            for (String url : urls) {
                Logger2.INSTANCE.log(LogTag.DB, ">> BaseChannelDaoImpl::delete(), channelUrl=" + url + '}');
                // A url listed twice matches nothing the second time and adds 0.
                deletedCount.element += dao.deleteRows("sendbird_channel_table", "channel_url = ?", new String[]{url});
            }
            return deletedCount.element;
        })).intValue();
    }

    /**
     * Reads the stored entry of the cursor's current row; returns null if it
     * can't be read.
     */
    public BaseChannel cursorToChannel(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the projection lacks the
        // column.
        byte[] serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"));
        KClass<BaseChannel> type = Reflection.getOrCreateKotlinClass(BaseChannel.class);

        // type is fixed to BaseChannel, so this check always holds and the message branch below is not
        // reached.
        boolean isAllQuery =
                Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(GroupChannel.class)) ||
                Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(FeedChannel.class)) ||
                Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(BaseChannel.class));

        BaseChannel channel = null;
        if (isAllQuery) {
            // A blob that fails to deserialize leaves channel null, and the fetch loop skips that
            // row.
            BaseChannel deserialized = BaseChannel.Companion.getSERIALIZER().deserialize(serializedData);
            if (deserialized != null) {
                long syncedRangeOldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"));
                // The synced range is restored only when its oldest value is above 0. With 0, the
                // latest value and the done flag are not even read.
                if (syncedRangeOldest > 0) {
                    long syncedRangeLatest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"));
                    // The flag is stored as an integer, and only exactly 1 counts as true.
                    boolean syncedRangePrevDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1;
                    ChannelCache.withChannel(deserialized, new SyncedRangeUpdater(
                                            syncedRangeOldest,
                                            syncedRangeLatest,
                                            syncedRangePrevDone));
                }
                channel = deserialized;
            }
        } else {
            boolean isMessageQuery =
                    Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(UserMessage.class)) ||
                    Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(FileMessage.class)) ||
                    Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(AdminMessage.class)) ||
                    Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(BaseMessage.class));
            if (isMessageQuery) {
                BaseMessage message = BaseMessage.Companion.fromBytes(serializedData);
                if ((Object) message instanceof BaseChannel) {
                    channel = (BaseChannel) (Object) message;
                }
            }
        }

        return channel;
    }

    /**
     * The type is fixed to BaseChannel, so the first branch is the one taken.
     */
    public ContentValues channelToValues(BaseChannel channel) {
        ContentValues values = new ContentValues();
        KClass<BaseChannel> type = Reflection.getOrCreateKotlinClass(BaseChannel.class);

        boolean isBaseChannelQuery =
            Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(GroupChannel.class)) ||
            Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(FeedChannel.class)) ||
            Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(BaseChannel.class));

        if (isBaseChannelQuery) {
            // The mapper writes the channel's columns into values first. The serialized blob and
            // channel type are put afterwards, so they overwrite any keys of the same name.
            ChannelCache.withChannel(channel, new ChannelValuesMapper(values));
            values.put("serialized_data", channel.toByteArray());
            values.put("channel_type", channel.getType().getValue());
        } else {
            boolean isMessageQuery =
                Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(UserMessage.class)) ||
                Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(FileMessage.class)) ||
                Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(AdminMessage.class)) ||
                Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(BaseMessage.class));

            if (isMessageQuery) {
                BaseMessage message = (BaseMessage) (Object) channel;
                values.put("channel_url", message.channelUrl);
                values.put("channel_type", message.channelType.getValue());
                values.put("message_id", message.messageId);
                values.put("request_id", message.getRequestId());
                values.put("created_at", message.createdAt);
                values.put("updated_at", message.updatedAt);
                values.put("sending_status", message.getSendingStatus().getValue());
                values.put("custom_type", message.getCustomType());

                ChannelRef sender = message.getSender();
                // A missing sender or sender id is stored as an empty string, not null.
                values.put("sender_user_id", sender != null && sender.getUserId() != null ? sender.getUserId() : "");

                // A message that is none of the three subclasses gets an empty message type.
                values.put("message_type", (message instanceof UserMessage)
                    ? MessageType.USER.getValue() : (message instanceof FileMessage)
                    ? MessageType.FILE.getValue() : (message instanceof AdminMessage)
                    ? MessageType.ADMIN.getValue() : "");
                values.put("parent_message_id", message.getParentMessageId());
                values.put("is_reply_to_channel", message.isReplyToChannel());

                if (message instanceof UserMessage) {
                    PollInfo poll = ((UserMessage) message).getPoll();
                    // A user message without a poll, and any other message type, stores poll id 0.
                    values.put("poll_id", poll == null ? 0L : poll.getPollId());
                } else {
                    values.put("poll_id", 0);
                }

                values.put("serialized_data", BaseMessage.serializer.serialize(message));
                values.put("auto_resend_registered", message.autoResendRegistered);
            }
        }

        return values;
    }

    /**
     * The two databases are handed to BaseDao, which exposes them as writableDatabase and
     * readableDatabase.
     */
    public ChannelDaoImpl(SQLiteDatabase writeDb, SQLiteDatabase readDb) {
        super(writeDb, readDb);
    }

    /**
     * The read step that getAllChannels passes to runInTransaction. It scans every row and appends
     * each readable channel to the list given at construction.
     */
    public final class FetchChannelsTask extends Lambda implements Function0 {

        public final List<BaseChannel> channels;

        public final Object invoke() {
            BaseChannel channel;
            Cursor cursor = ChannelDaoImpl.this.queryCursor("sendbird_channel_table", ChannelColumns.PROJECTION, null, null);
            // A null cursor counts as zero rows.
            int count = cursor == null ? 0 : cursor.getCount();
            if (count == 0) {
                if (cursor != null) {
                    cursor.close();
                }
                // No rows yields EmptyList, not the list that was passed in.
                return EmptyList.INSTANCE;
            } else {
                if (cursor != null) {
                    ChannelDaoImpl dao = ChannelDaoImpl.this;
                    List<BaseChannel> list = channels;
                    try {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            channel = dao.cursorToChannel(cursor);
                            // Rows whose blob could not be read come back null and are left out.
                            if (channel != null) {
                                list.add(channel);
                            }
                            cursor.moveToNext();
                        }
                    } catch (Throwable t) {
                        // closeFinally closes the cursor, attaching any close failure to t, and
                        // the original throwable is then rethrown.
                        CloseableKt.closeFinally(cursor, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(cursor, null);
                }
                // Returns the same list instance given to the constructor, now filled.
                return channels;
            }
        }

        public FetchChannelsTask(List<BaseChannel> channels) {
            super(0);
            this.channels = channels;
        }
    }
}
