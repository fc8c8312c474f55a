/*
 * Keeps every group channel seen so far in a map keyed by channel URL and republishes the whole
 * cached set through a BehaviorSubject each time channels are added. Callbacks elsewhere call
 * setChannels to merge results in, and getChannel reads the same map, so both see one shared
 * state. The message DAO is resolved from the database only when first needed.
 */
package app.chat;

import com.welvolin.chat.data.SendBirdCachedDatabase;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.channel.GroupChannel;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelCache {
    public final SendBirdCachedDatabase database;
    /**
     * As a BehaviorSubject it replays the latest snapshot to each new subscriber, and it holds no
     * value until setChannels first runs.
     */
    public final BehaviorSubject<List<GroupChannel>> channelStore;
    /**
     * A later channel with the same URL replaces the earlier entry.
     */
    public final HashMap<String, GroupChannel> urlChannelMap;
    public final Lazy messageDao$delegate;

    /**
     * Merges rather than replaces, so cached channels missing from the argument stay cached, and
     * null entries are skipped. Example: cache {a}, then a call with [b, null, a2] where a2 has
     * a's URL gives {a2, b} and emits both.
     */
    public final void setChannels(final List<GroupChannel> groupChannelList) {
        for (final GroupChannel channel : groupChannelList) {
            if (channel == null) {
                continue;
            }
            this.urlChannelMap.put(channel.getUrl(), channel);
        }
        // The emitted list is a copy of all cached values in HashMap order, not in the order
        // passed in.
        final Collection<GroupChannel> channels = this.urlChannelMap.values();
        this.channelStore.onNext(CollectionsKt.toList(channels));
    }

    /**
     * Finds only channels already passed to setChannels and returns null for an unknown URL.
     */
    public final GroupChannel getChannel(final String channelUrl) {
        return this.urlChannelMap.get(channelUrl);
    }

    public ChannelCache(final SendBirdCachedDatabase db) {
        this.database = db;
        this.channelStore = BehaviorSubject.create();
        this.urlChannelMap = new HashMap<>();
        // Resolves the DAO from the database on first access
        final class MessageDaoInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return ChannelCache.this.database.messageDao();
            }

            public MessageDaoInitializer() {
                super(0);
            }
        }
        this.messageDao$delegate = LazyKt.lazy(new MessageDaoInitializer());
    }
}
