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
import org.bouncycastle.math.ec.AbstractECLookupTable;

/**
 * Stores channels in sendbird_channel_table, writing through one database and reading through the
 * other.
 */
public final class ChannelDaoImpl extends p60.d_2<j60.d_2>
    implements p60.a_2 {

    @Override
    public void clear() {
        // Null selection deletes every row in the table.
        a.delete("sendbird_channel_table", null, null);
    }

    @Override
    public boolean e(Collection<? extends j60.d_2> channels) {
        // Returns false without opening a transaction when nothing is given.
        if (channels.isEmpty()) return false;

        w60.e_2.a.f(w60.f_2.DB, Intrinsics.stringPlus(">> BaseChannelDaoImpl::upsertAll(). channels: ", channels.size()));
        // All rows are written in one block on the write database, so the result is true only when
        // the loop completes.
        return (Boolean) am0.d_2.w(a, () -> {
            ChannelDaoImpl dao = ChannelDaoImpl.this;
            for (j60.d_2 channel : od0.q.j1(channels)) {
                w60.e_2.a.f(w60.f_2.DB, Intrinsics.stringPlus(">> BaseChannelDaoImpl::upsert() ", channel.h()));
                // Channels of this type are never stored and are skipped silently.
                if (channel instanceof j60.d0_2) {
                    continue;
                }
                ContentValues values = dao.channelToValues(channel);
                // CONFLICT_REPLACE makes this an upsert: an existing row with the same key is
                // replaced.
                dao.a.insertWithOnConflict("sendbird_channel_table", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            return true;
        });
    }

    @Override
    public List<j60.d_2> i() {
        w60.e_2.a.f(w60.f_2.DB, ">> BaseChannelDaoImpl::fetchAll()");
        final List<j60.d_2> channels = new ArrayList<>();
        // Reads through the read database; the list is filled by the task.
        return (List<j60.d_2>) am0.d_2.w(b, new FetchChannelsTask(channels));
    }

    /**
     * Updates the stored row of the channel, matched by its channel url.
     *
     * @param channel The channel with the updated fields.
     * @return The result of the update, or 0 if the channel is not stored.
     */
    @Override
    public long l(j60.d_2 channel) {
        w60.e_2.a.f(w60.f_2.DB, Intrinsics.stringPlus(">> BaseChannelDaoImpl::update() ", channel.h()));
        // This channel type is never stored, so it reports 0 without touching the database.
        if (channel instanceof j60.d0_2) {
            return 0;
        }
        ContentValues values = channelToValues(channel);
        return t("sendbird_channel_table", values, "channel_url = ?", new String[]{channel.h()});
    }

    /**
     * Deletes multiple rows in the `sendbird_channel_table` using channel_url.
     *
     * @param urls Channel urls of the channels that will be deleted
     */
    @Override
    public int o(final List<String> urls) {
        w60.e_2.a.f(w60.f_2.DB, Intrinsics.stringPlus(">> BaseChannelDaoImpl::deleteAll(), size=", urls.size()));
        // Returns 0 before opening a transaction for an empty list.
        if (urls.isEmpty()) return 0;

        final Ref.IntRef deletedCount = new Ref.IntRef();
        return ((Number) am0.d_2.w(a, () -> {
            ChannelDaoImpl dao= ChannelDaoImpl.this;
            for (String url : urls) {
                w60.e_2.a.f(w60.f_2.DB, ">> BaseChannelDaoImpl::delete(), channelUrl=" + url + '}');
                // Counts are summed across urls, e.g. three urls deleting 1, 0 and 1 rows give 2.
                deletedCount.element += dao.q("sendbird_channel_table", "channel_url = ?", new String[]{url});
            }
            return deletedCount.element;
        })).intValue();
    }

    /**
     * Reads the stored entry of the cursor's current row; returns null if it
     * can't be read.
     */
    public j60.d_2 cursorToChannel(Cursor cursor) {
        // Throws if the cursor lacks serialized_data.
        byte[] serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"));
        KClass<j60.d_2> type = Reflection.getOrCreateKotlinClass(j60.d_2.class);

        // type is fixed to j60.d_2, so this check always holds and the message branch below is not
        // reached.
        boolean isAllQuery =
                Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(j60.l_2.class)) ||
                Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(j60.h_2.class)) ||
                Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(j60.d_2.class));

        j60.d_2 channel = null;
        if (isAllQuery) {
            j60.d_2 deserialized = (j60.d_2) AbstractECLookupTable.M0(j60.d_2.o, serializedData, false, 2, null);
            if (deserialized != null) {
                long syncedRangeOldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"));
                // A synced range is restored only when its oldest value is positive; 0 means none
                // was stored.
                if (syncedRangeOldest > 0) {
                    long syncedRangeLatest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"));
                    // The stored int 1 means true; any other value is false.
                    boolean syncedRangePrevDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1;
                    j60.i_2.a(deserialized, new o60.q(
                                            syncedRangeOldest,
                                            syncedRangeLatest,
                                            syncedRangePrevDone));
                }
                channel = deserialized;
            }
        } else {
            boolean isMessageQuery =
                    Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(x70.t_2.class)) ||
                    Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(x70.d_2.class)) ||
                    Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(x70.a_2.class)) ||
                    Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(x70.c_2.class));
            if (isMessageQuery) {
                x70.c_2 message = x70.c_2.J.c(serializedData);
                // Kept only if the decoded message is also a channel; otherwise null is returned.
                if ((Object) message instanceof j60.d_2) {
                    channel = (j60.d_2) (Object) message;
                }
            }
        }

        return channel;
    }

    /**
     * Builds the row for a channel; as in cursorToChannel, the channel branch is always taken for
     * this type.
     */
    public ContentValues channelToValues(j60.d_2 channel) {
        ContentValues values = new ContentValues();
        KClass<j60.d_2> type = Reflection.getOrCreateKotlinClass(j60.d_2.class);

        boolean isBaseChannelQuery =
            Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(j60.l_2.class)) ||
            Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(j60.h_2.class)) ||
            Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(j60.d_2.class));

        if (isBaseChannelQuery) {
            // Lets the channel add its own columns to values before the shared ones below.
            j60.i_2.a(channel, new o60.p_2(values));
            values.put("serialized_data", channel.k());
            values.put("channel_type", channel.c().getValue());
        } else {
            boolean isMessageQuery =
                Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(x70.t_2.class)) ||
                Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(x70.d_2.class)) ||
                Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(x70.a_2.class)) ||
                Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(x70.c_2.class));

            if (isMessageQuery) {
                x70.c_2 message = (x70.c_2) (Object) channel;
                values.put("channel_url", message.o);
                values.put("channel_type", message.k.getValue());
                values.put("message_id", message.m);
                values.put("request_id", message.u());
                values.put("created_at", message.s);
                values.put("updated_at", message.t);
                values.put("sending_status", message.x().getValue());
                values.put("custom_type", message.i());

                c90.j_2 sender = message.w();
                // A missing sender or sender id is stored as an empty string.
                values.put("sender_user_id", sender != null && sender.b != null ? sender.b : "");

                values.put("message_type", (message instanceof x70.t_2)
                    ? j60.z_2.USER.getValue() : (message instanceof x70.d_2)
                    ? j60.z_2.FILE.getValue() : (message instanceof x70.a_2)
                    ? j60.z_2.ADMIN.getValue() : "");
                values.put("parent_message_id", message.t());
                values.put("is_reply_to_channel", message.D());

                if (message instanceof x70.t_2) {
                    a80.a_2 poll = ((x70.t_2) message).Q;
                    // A missing poll is stored as id 0.
                    values.put("poll_id", poll == null ? 0L : poll.b);
                } else {
                    values.put("poll_id", 0);
                }

                values.put("serialized_data", message.G());
                values.put("auto_resend_registered", message.E);
            }
        }

        return values;
    }

    public ChannelDaoImpl(SQLiteDatabase writeDb, SQLiteDatabase readDb) {
        super(writeDb, readDb);
    }

    /**
     * Loads every stored channel into the given list, skipping rows that can't be read.
     */
    public final class FetchChannelsTask extends Lambda implements Function0 {

        public final List<j60.d_2> channels;

        public final Object invoke() {
            j60.d_2 channel;
            Cursor cursor = ChannelDaoImpl.this.s("sendbird_channel_table", b00.d0_2.h, null, null);
            int count = cursor == null ? 0 : cursor.getCount();
            // An empty or missing cursor returns the shared empty list, not the given one.
            if (count == 0) {
                if (cursor != null) {
                    cursor.close();
                }
                return EmptyList.INSTANCE;
            } else {
                if (cursor != null) {
                    ChannelDaoImpl dao = ChannelDaoImpl.this;
                    List<j60.d_2> list = channels;
                    try {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            channel = dao.cursorToChannel(cursor);
                            if (channel != null) {
                                list.add(channel);
                            }
                            cursor.moveToNext();
                        }
                    } catch (Throwable t) {
                        // Closes the cursor with the failure attached, then rethrows.
                        CloseableKt.closeFinally(cursor, t);
                        throw t;
                    }
                    // Closes the cursor on normal completion.
                    CloseableKt.closeFinally(cursor, null);
                }
                return channels;
            }
        }

        public FetchChannelsTask(List<j60.d_2> channels) {
            super(0);
            this.channels = channels;
        }
    }
}
