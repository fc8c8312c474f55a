package app.chat;

import com.welvolin.chat.data.SendBirdCachedDatabase;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Caches group channels keyed by channel URL and republishes the full cached set to channelStore
 * whenever channels are added.
 */
public final class ChannelCache {
    public final SendBirdCachedDatabase database;
    public final cd0.a_2<List<j60.l_2>> channelStore;
    public final HashMap<String, j60.l_2> urlChannelMap;
    public final Lazy messageDao$delegate;

    /**
     * Null entries are skipped. A channel whose URL is already cached replaces the earlier entry,
     * so the published list holds one channel per URL. Channels are never removed here.
     */
    public final void setChannels(final List<j60.l_2> groupChannelList) {
        for (final j60.l_2 channel : groupChannelList) {
            if (channel == null) {
                continue;
            }
            this.urlChannelMap.put(channel.d, channel);
        }
        final Collection<j60.l_2> channels = this.urlChannelMap.values();
        // Publishes every cached channel, not only the ones just passed in, so subscribers always
        // see the union.
        this.channelStore.b(od0.q.j1(channels));
    }

    public final j60.l_2 getChannel(final String channelUrl) {
        return this.urlChannelMap.get(channelUrl);
    }

    public ChannelCache(final SendBirdCachedDatabase db) {
        this.database = db;
        this.channelStore = new cd0.a_2<>();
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
        // The DAO is resolved lazily, so the database is not touched until messageDao$delegate is
        // first read.
        this.messageDao$delegate = (Lazy) LazyKt.lazy(new MessageDaoInitializer());
    }
}
