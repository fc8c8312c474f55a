package app.channel2;

import com.sendbird.android.exception.SendbirdException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads pages of channels for one query, either straight from the API or from the local cache
 * while a background channel sync fills it.
 */
public final class ChannelRepository {
    public final x60.l_2 context;
    public final r60.e_2 channelManager;
    public final k60.a_2 query;
    public q60.d_2 channelSync;
    public ExecutorService channelSyncExecutor;
    public q60.c_2 changeLogsSync;
    /**
     * Created with the repository and shut down in dispose; unlike channelSyncExecutor it is never
     * replaced.
     */
    public final ExecutorService changeLogsSyncExecutor = Executors.newSingleThreadExecutor(new e90.a_2("cr-clse"));

    public ChannelRepository(x60.l_2 context, r60.e_2 channelManager, k60.a_2 query) {
        this.context = context;
        this.channelManager = channelManager;
        this.query = query;
        w60.e_2.a("useCache: " + context.e() + ", syncCompleted: " + channelManager.d.isChannelSyncCompleted());
        // With caching on, the sync starts at construction so the cache reads in load have
        // something to wait for.
        if (context.e()) {
            startChannelSync();
        }
    }

    /**
     * shutdownNow interrupts running sync tasks. channelSync is nulled, so a later
     * startChannelSync builds a fresh one.
     */
    public final void dispose() {
        w60.e_2.a(">> ChannelRepository::dispose()");
        q60.a_2 baseChangeLogsSync = this.channelSync;
        if (baseChangeLogsSync != null) {
            baseChangeLogsSync.f();
        }
        q60.a_2 baseChangeLogsSync2 = this.channelSync;
        if (baseChangeLogsSync2 != null) {
            baseChangeLogsSync2.f();
        }
        this.channelSync = null;
        ExecutorService executorService = this.channelSyncExecutor;
        if (executorService != null) {
            executorService.shutdownNow();
        }
        q60.a_2 baseChangeLogsSync3 = this.changeLogsSync;
        if (baseChangeLogsSync3 != null) {
            baseChangeLogsSync3.f();
        }
        q60.a_2 baseChangeLogsSync4 = this.changeLogsSync;
        if (baseChangeLogsSync4 != null) {
            baseChangeLogsSync4.f();
        }
        this.changeLogsSync = null;
        this.changeLogsSyncExecutor.shutdownNow();
    }

    /**
     * Returns (hasMore, channels) for the page starting at initialOffset. With the cache it may
     * block in 500 ms steps, and throws SendbirdException 800220 when no sync is running to fill
     * the page.
     */
    public final Pair<Boolean, List<j60.l_2>> load(int initialOffset) throws Exception {
        Pair<Boolean, List<j60.l_2>> result;
        if (!this.context.e()) {
            w60.e_2.a(">> ChannelRepository::load() from API");
            List channels = k60.a_2.g(this.query);
            this.channelManager.d.upsertChannels(channels, false);
            result = new Pair<>(this.query.e, channels);
        } else {
            w60.e_2.a(">> ChannelRepository::load() from cache");
            int loopCount = 1;
            boolean hasMore;
            List<j60.l_2> channels;
            boolean networkConnected;
            boolean shouldLoadNext;
            // Keeps reading the cache while the channel sync may still add channels to this page.
            do {
                boolean syncCompleted;
                // The manager's global completion flag wins. Otherwise this repository's own sync
                // decides, and a missing sync counts as incomplete.
                if (!this.channelManager.d.isChannelSyncCompleted()) {
                    q60.a_2 baseChangeLogsSync = this.channelSync;
                    syncCompleted = baseChangeLogsSync != null && baseChangeLogsSync.k();
                } else {
                    syncCompleted = true;
                }
                w60.e_2.a(">> ChannelRepository::loadFromCache() initialOffset: " + initialOffset + ", syncCompleted: " + syncCompleted);
                Iterable cachedGroupChannels;
                if (syncCompleted) {
                    cachedGroupChannels = this.channelManager.d.getCachedGroupChannels();
                } else {
                    // Until sync completes, only URLs recorded as synced for this order are used.
                    // URLs with no cached group channel are skipped.
                    Iterable syncedChannelUrls = this.channelManager.d.getSyncedChannelUrls(this.query.k);
                    ArrayList<j60.l_2> syncedChannels = new ArrayList<>();
                    for (String channelUrl : (Iterable<String>) syncedChannelUrls) {
                        j60.d_2 channelFromCache = this.channelManager.d.getChannelFromCache(channelUrl);
                        j60.l_2 groupChannel;
                        if (channelFromCache == null) {
                            groupChannel = null;
                        } else {
                            if (!(channelFromCache instanceof j60.l_2)) {
                                channelFromCache = null;
                            }
                            groupChannel = (j60.l_2) channelFromCache;
                        }
                        if (groupChannel == null) {
                            continue;
                        }
                        syncedChannels.add(groupChannel);
                    }
                    cachedGroupChannels = syncedChannels;
                }
                ArrayList matchingChannels = new ArrayList<>();
                for (Object channel : cachedGroupChannels) {
                    if (this.query.a((j60.l_2) channel)) {
                        matchingChannels.add(channel);
                    }
                }
                List sortedChannels = CollectionsKt.sortedWith(matchingChannels, new l60.k0_2(this, 1));
                w60.e_2.a("++ syncedChannels size: " + sortedChannels.size());
                Pair page;
                // An offset past the end gives an empty page that still reports hasMore, since the
                // sync may still add channels.
                if (initialOffset <= sortedChannels.size()) {
                    int limit = this.query.f;
                    ArrayList<j60.l_2> results = new ArrayList<>();
                    w60.e_2.a("++ current offset=" + initialOffset + ", limit=" + limit);
                    int size = sortedChannels.size();
                    int offset = initialOffset;
                    int count = 0;
                    // Example: offset 20, limit 10 and 25 sorted channels read indexes 20 to 24,
                    // giving five results.
                    for (int index = initialOffset; index < size; index++) {
                        j60.l_2 groupChannel = (j60.l_2) sortedChannels.get(index);
                        if (this.query.a(groupChannel)) {
                            results.add(groupChannel);
                            count++;
                        } else {
                            x70.c_2 lastMessage = groupChannel.E;
                            String message;
                            if (lastMessage == null || (message = lastMessage.o()) == null) {
                                message = "last message is null";
                            }
                            w60.e_2.c(Intrinsics.stringPlus("__ skip lastMessage=", message));
                        }
                        offset++;
                        if (count >= limit) {
                            break;
                        }
                    }
                    // False only when sync is complete and the page came back short. For example,
                    // limit 10, 7 results and sync done give false.
                    boolean pageHasMore = !(results.size() < limit && syncCompleted);
                    w60.e_2.a("++ offset=" + offset + ", results.size=" + results.size() + ", isSyncCompleted=" + syncCompleted + ", hasMore=" + pageHasMore);
                    page = new Pair(pageHasMore, results);
                } else {
                    page = new Pair(Boolean.TRUE, EmptyList.INSTANCE);
                }
                hasMore = (Boolean) page.component1();
                channels = (List<j60.l_2>) page.component2();
                networkConnected = this.context.s;
                // Retry only while sync is unfinished, the page is short and the network is up.
                // Offline, the loop ends with whatever the cache holds.
                shouldLoadNext = !syncCompleted && channels.size() < this.query.f && networkConnected;
                loopCount++;
                StringBuilder builder = new StringBuilder("++ loop count=");
                builder.append(loopCount);
                builder.append(", hasMore=");
                builder.append(hasMore);
                builder.append(", channelsSize=");
                builder.append(channels.size());
                builder.append(", isSyncCompleted=");
                builder.append(syncCompleted);
                builder.append(", channelSyncDone=");
                q60.a_2 baseChangeLogsSync2 = this.channelSync;
                builder.append(baseChangeLogsSync2 == null ? null : Boolean.valueOf(baseChangeLogsSync2.k()));
                builder.append(", networkConnected=");
                builder.append(this.context.s);
                builder.append(", shouldLoadNext=");
                builder.append(shouldLoadNext);
                builder.append(", syncRunning: ");
                builder.append(this.channelManager.d.isChannelSyncRunning(this.query.k));
                w60.e_2.c(builder.toString());
                if (shouldLoadNext) {
                    // When neither the manager nor this repository's sync is working on this
                    // order, restart it and fail this call so the caller can retry.
                    if (!this.channelManager.d.isChannelSyncRunning(this.query.k)) {
                        q60.a_2 baseChangeLogsSync3 = this.channelSync;
                        if (!(baseChangeLogsSync3 != null && baseChangeLogsSync3.l())) {
                            w60.e_2.a("ChannelSyncManager is not running this order. Manually changing hasMore=true to let it load again.");
                            startChannelSync();
                            throw new SendbirdException("Failed to retrieve channels.", 800220);
                        }
                    }
                    // Gives the running sync time to write more channels before the cache is read
                    // again.
                    Thread.sleep(500L);
                }
            } while (shouldLoadNext);
            // Offline results always report hasMore so the caller can try again once connected.
            result = new Pair<>(!networkConnected ? true : hasMore, channels);
        }
        return result;
    }

    /**
     * Starts the manager's sync, creating one for this query first unless sync is already
     * complete. A new repository sync is built only when the current one reports neither l() nor
     * k().
     */
    public final void startChannelSync() {
        StringBuilder builder = new StringBuilder("startChannelSync. channelSync: ");
        builder.append(this.channelSync);
        builder.append(", disabled: ");
        builder.append(false);
        w60.e_2.a(builder.toString());
        if (!this.channelManager.d.isChannelSyncCompleted()) {
            this.channelManager.d.createChannelSync(this.query);
        }
        this.channelManager.d.startChannelSync();
        q60.a_2 baseChangeLogsSync = this.channelSync;
        if (!(baseChangeLogsSync != null && baseChangeLogsSync.l())) {
            q60.a_2 baseChangeLogsSync2 = this.channelSync;
            if (!(baseChangeLogsSync2 != null && baseChangeLogsSync2.k())) {
                ExecutorService executorService = this.channelSyncExecutor;
                if (executorService != null) {
                    // The previous executor is interrupted before a new single-thread executor
                    // takes over the new sync.
                    executorService.shutdownNow();
                }
                q60.d_2 channelSync = new q60.d_2(this.context, this.channelManager, this.query.b(y70.f_2.a(this.query.c, 40, 49151)), Intrinsics.stringPlus("repo_", this.query.k));
                q60.a_2 baseChangeLogsSync3 = this.channelSync;
                if (baseChangeLogsSync3 != null) {
                    baseChangeLogsSync3.f();
                }
                // The old sync's f() runs before the field is replaced, so only one sync stays
                // attached.
                this.channelSync = channelSync;
                ExecutorService syncExecutor = Executors.newSingleThreadExecutor(new e90.a_2("cr-cse"));
                Intrinsics.checkNotNullExpressionValue(syncExecutor, "newSingleThreadExecutor(…actory(threadNamePrefix))");
                syncExecutor.submit(new com.facebook.appevents.codeless.b_2(this, 1));
                this.channelSyncExecutor = syncExecutor;
            }
        }
    }

    /** Gets the result of a change-log request: the changed and deleted channels, or the error. */
    public interface ChannelRepositoryListener {
        void onChannelResult(app.util.LoopBound result);
    }
}
