/*
 * Serves pages of group channels for one GroupChannelListQuery, either straight from the API when
 * the cache is off, or from the local cache while a background channel sync fills it. With the
 * cache on, the constructor calls startChannelSync, which asks the cache manager's sync manager to
 * create and start its sync and, unless its own ChannelSync is already running or done, runs a new
 * one on a single-thread executor. load then filters and sorts the cached channels, slices a page
 * by offset, and polls every 500 ms while the sync is unfinished and the page is short. dispose
 * disposes both syncs, clears them and shuts both executors down.
 */
package app.channel2;

import app.channel.BaseChannel;
import app.channel.GroupChannel;
import app.channel.query.GroupChannelListQuery;
import app.adapters.ChannelSyncAdapter;
import app.collection.MessageComparator;
import app.context2.SyncContext;
import app.filter2.ChannelListParams;
import app.log2.Logger2;
import app.message.model.BaseMessage;
import app.sync.BaseChangeLogsSync;
import app.sync.ChannelChangeLogsSync;
import app.sync.ChannelSync;
import app.threads.NamedThreadFactory;
import com.sendbird.android.exception.SendbirdException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelRepository {
    public final SyncContext context;
    public final ChannelManager channelManager;
    public final GroupChannelListQuery query;
    /**
     * Repository-owned sync: load reads its isDone and isRunning, startChannelSync replaces it,
     * and dispose nulls it.
     */
    public ChannelSync channelSync;
    /**
     * Executor for channelSync; each replacement first shuts the previous one down with
     * shutdownNow.
     */
    public ExecutorService channelSyncExecutor;
    public ChannelChangeLogsSync changeLogsSync;
    /**
     * Created with the repository and shut down only in dispose.
     */
    public final ExecutorService changeLogsSyncExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("cr-clse"));

    public ChannelRepository(SyncContext context, ChannelManager channelManager, GroupChannelListQuery query) {
        this.context = context;
        this.channelManager = channelManager;
        this.query = query;
        Logger2.d("useCache: " + context.isCacheEnabled() + ", syncCompleted: " + channelManager.getChannelCacheManager().isChannelSyncCompleted());
        // Starting the sync here lets the first cached load find a sync already under way.
        if (context.isCacheEnabled()) {
            startChannelSync();
        }
    }

    public final void dispose() {
        Logger2.d(">> ChannelRepository::dispose()");
        BaseChangeLogsSync baseChangeLogsSync = this.channelSync;
        if (baseChangeLogsSync != null) {
            baseChangeLogsSync.dispose();
        }
        BaseChangeLogsSync baseChangeLogsSync2 = this.channelSync;
        if (baseChangeLogsSync2 != null) {
            baseChangeLogsSync2.dispose();
        }
        // With the field null, a later startChannelSync builds a fresh ChannelSync, and load
        // treats the repository sync as not done.
        this.channelSync = null;
        ExecutorService executorService = this.channelSyncExecutor;
        if (executorService != null) {
            // shutdownNow interrupts the thread running the sync task if it is still running.
            executorService.shutdownNow();
        }
        BaseChangeLogsSync baseChangeLogsSync3 = this.changeLogsSync;
        if (baseChangeLogsSync3 != null) {
            baseChangeLogsSync3.dispose();
        }
        BaseChangeLogsSync baseChangeLogsSync4 = this.changeLogsSync;
        if (baseChangeLogsSync4 != null) {
            baseChangeLogsSync4.dispose();
        }
        this.changeLogsSync = null;
        this.changeLogsSyncExecutor.shutdownNow();
    }

    /**
     * Returns (hasMore, channels) for the page that starts at initialOffset, which is an index
     * into the sorted list of matching channels rather than a page number.
     */
    public final Pair<Boolean, List<GroupChannel>> load(int initialOffset) throws Exception {
        Pair<Boolean, List<GroupChannel>> result;
        // Without the cache, the offset is unused: the query's own next page comes from the API,
        // is upserted into the cache, and hasMore is the query's hasNext.
        if (!this.context.isCacheEnabled()) {
            Logger2.d(">> ChannelRepository::load() from API");
            List channels = this.query.nextBlocking(this.query);
            this.channelManager.getChannelCacheManager().upsertChannels(channels, false);
            result = new Pair<>(this.query.hasNext, channels);
        } else {
            Logger2.d(">> ChannelRepository::load() from cache");
            int loopCount = 1;
            boolean hasMore;
            List<GroupChannel> channels;
            boolean networkConnected;
            boolean shouldLoadNext;
            // Keeps reading the cache while the channel sync may still add channels to this page.
            do {
                boolean syncCompleted;
                // The sync counts as complete when the cache manager reports it or this
                // repository's ChannelSync is done; a null ChannelSync counts as not done.
                if (!this.channelManager.getChannelCacheManager().isChannelSyncCompleted()) {
                    BaseChangeLogsSync baseChangeLogsSync = this.channelSync;
                    syncCompleted = baseChangeLogsSync != null && baseChangeLogsSync.isDone();
                } else {
                    syncCompleted = true;
                }
                Logger2.d(">> ChannelRepository::loadFromCache() initialOffset: " + initialOffset + ", syncCompleted: " + syncCompleted);
                Iterable cachedGroupChannels;
                // Once the sync is complete, every cached group channel is a candidate. Before
                // that, only the urls the sync manager lists as synced for this order are
                // candidates; each is looked up in the cache, and misses and non-group channels
                // are dropped.
                if (syncCompleted) {
                    cachedGroupChannels = this.channelManager.getChannelCacheManager().channelDataSource.getCachedGroupChannels();
                } else {
                    Iterable syncedChannelUrls = this.channelManager.getChannelCacheManager().channelSyncManager.getSyncedChannelUrls(this.query.order);
                    ArrayList<GroupChannel> syncedChannels = new ArrayList<>();
                    for (String channelUrl : (Iterable<String>) syncedChannelUrls) {
                        BaseChannel channelFromCache = this.channelManager.getChannelCacheManager().getChannelFromCache(channelUrl);
                        GroupChannel groupChannel;
                        if (channelFromCache == null) {
                            groupChannel = null;
                        } else {
                            if (!(channelFromCache instanceof GroupChannel)) {
                                channelFromCache = null;
                            }
                            groupChannel = (GroupChannel) channelFromCache;
                        }
                        if (groupChannel == null) {
                            continue;
                        }
                        syncedChannels.add(groupChannel);
                    }
                    cachedGroupChannels = syncedChannels;
                }
                // Each candidate is cast to GroupChannel and kept only if the query matches it.
                ArrayList matchingChannels = new ArrayList<>();
                for (Object channel : cachedGroupChannels) {
                    if (this.query.matches((GroupChannel) channel)) {
                        matchingChannels.add(channel);
                    }
                }
                List sortedChannels = CollectionsKt.sortedWith(matchingChannels, new MessageComparator(this, 1));
                Logger2.d("++ syncedChannels size: " + sortedChannels.size());
                Pair page;
                // An offset beyond the list size yields an empty page with hasMore true; an offset
                // equal to the size runs the branch below and collects no rows.
                if (initialOffset <= sortedChannels.size()) {
                    int limit = this.query.limit;
                    ArrayList<GroupChannel> results = new ArrayList<>();
                    Logger2.d("++ current offset=" + initialOffset + ", limit=" + limit);
                    int size = sortedChannels.size();
                    int offset = initialOffset;
                    int count = 0;
                    // Collects channels from initialOffset until limit of them are taken or the
                    // list ends; offset is advanced only for the log line.
                    for (int index = initialOffset; index < size; index++) {
                        GroupChannel groupChannel = (GroupChannel) sortedChannels.get(index);
                        if (this.query.matches(groupChannel)) {
                            results.add(groupChannel);
                            count++;
                        } else {
                            BaseMessage lastMessage = groupChannel.getLastMessage();
                            String message;
                            if (lastMessage == null || (message = lastMessage.getMessage()) == null) {
                                message = "last message is null";
                            }
                            Logger2.d(Intrinsics.stringPlus("__ skip lastMessage=", message));
                        }
                        offset++;
                        if (count >= limit) {
                            break;
                        }
                    }
                    // hasMore is false only for a short page after the sync completes. With limit
                    // 20, 12 results and the sync done, it is false; 20 results or an unfinished
                    // sync give true.
                    boolean pageHasMore = !(results.size() < limit && syncCompleted);
                    Logger2.d("++ offset=" + offset + ", results.size=" + results.size() + ", isSyncCompleted=" + syncCompleted + ", hasMore=" + pageHasMore);
                    page = new Pair(pageHasMore, results);
                } else {
                    page = new Pair(Boolean.TRUE, EmptyList.INSTANCE);
                }
                hasMore = (Boolean) page.component1();
                channels = (List<GroupChannel>) page.component2();
                networkConnected = !this.context.isNetworkDisconnected();
                // Another round runs only while the sync is unfinished, the page holds fewer than
                // limit channels and the network is up; when offline, the short page is returned
                // at once.
                shouldLoadNext = !syncCompleted && channels.size() < this.query.limit && networkConnected;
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
                BaseChangeLogsSync baseChangeLogsSync2 = this.channelSync;
                builder.append(baseChangeLogsSync2 == null ? null : Boolean.valueOf(baseChangeLogsSync2.isDone()));
                builder.append(", networkConnected=");
                builder.append(!this.context.isNetworkDisconnected());
                builder.append(", shouldLoadNext=");
                builder.append(shouldLoadNext);
                builder.append(", syncRunning: ");
                builder.append(this.channelManager.getChannelCacheManager().channelSyncManager.isChannelSyncRunning(this.query.order));
                Logger2.d(builder.toString());
                if (shouldLoadNext) {
                    // When neither the sync manager nor this repository's ChannelSync is running
                    // for this order, the sync is restarted and load fails with ERR_REQUEST_FAILED
                    // rather than waiting.
                    if (!this.channelManager.getChannelCacheManager().channelSyncManager.isChannelSyncRunning(this.query.order)) {
                        BaseChangeLogsSync baseChangeLogsSync3 = this.channelSync;
                        if (!(baseChangeLogsSync3 != null && baseChangeLogsSync3.isRunning())) {
                            Logger2.d("ChannelSyncManager is not running this order. Manually changing hasMore=true to let it load again.");
                            startChannelSync();
                            throw new SendbirdException("Failed to retrieve channels.", SendbirdException.ERR_REQUEST_FAILED);
                        }
                    }
                    // Otherwise it waits 500 ms and rebuilds the page from the cache; an interrupt
                    // during the wait leaves load as InterruptedException.
                    Thread.sleep(500L);
                }
            } while (shouldLoadNext);
            // When offline, hasMore is reported as true whatever the page held.
            result = new Pair<>(!networkConnected ? true : hasMore, channels);
        }
        return result;
    }

    /**
     * Can be called repeatedly: the manager-side calls repeat each time, but a new repository
     * ChannelSync is built only when the current one is absent or neither running nor done.
     */
    public final void startChannelSync() {
        StringBuilder builder = new StringBuilder("startChannelSync. channelSync: ");
        builder.append(this.channelSync);
        builder.append(", disabled: ");
        builder.append(false);
        Logger2.d(builder.toString());
        // The manager creates a sync for this query only while its overall sync is incomplete, but
        // its startChannelSync is called every time.
        if (!this.channelManager.getChannelCacheManager().isChannelSyncCompleted()) {
            this.channelManager.getChannelCacheManager().channelSyncManager.createChannelSync(this.query);
        }
        this.channelManager.getChannelCacheManager().startChannelSync();
        BaseChangeLogsSync baseChangeLogsSync = this.channelSync;
        if (!(baseChangeLogsSync != null && baseChangeLogsSync.isRunning())) {
            BaseChangeLogsSync baseChangeLogsSync2 = this.channelSync;
            if (!(baseChangeLogsSync2 != null && baseChangeLogsSync2.isDone())) {
                ExecutorService executorService = this.channelSyncExecutor;
                if (executorService != null) {
                    executorService.shutdownNow();
                }
                // The new sync runs on a copy of the query with modified list params and is tagged
                // with repo_ plus the order.
                ChannelSync channelSync = new ChannelSync(this.context, this.channelManager, this.query.copyWith(ChannelListParams.copy$default(this.query.getQueryParams(), 40, 49151)), Intrinsics.stringPlus("repo_", this.query.order));
                // The previous sync is disposed before the field points at the new one.
                BaseChangeLogsSync baseChangeLogsSync3 = this.channelSync;
                if (baseChangeLogsSync3 != null) {
                    baseChangeLogsSync3.dispose();
                }
                this.channelSync = channelSync;
                ExecutorService syncExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("cr-cse"));
                Intrinsics.checkNotNullExpressionValue(syncExecutor, "newSingleThreadExecutor(…actory(threadNamePrefix))");
                // The task reports progress through ChannelSyncAdapter; any exception from run is
                // logged and swallowed, so the task ends without rethrowing.
                syncExecutor.submit(() -> {
                    try {
                        channelSync.run(new ChannelSyncAdapter(this, 1));
                    } catch (Exception e) {
                        Logger2.d("channelSync error: " + e);
                    }
                });
                // The executor is stored after submit, so the next restart or dispose shuts it
                // down.
                this.channelSyncExecutor = syncExecutor;
            }
        }
    }

    /** Gets the result of a change-log request: the changed and deleted channels, or the error. */
    public interface ChannelRepositoryListener {
        void onChannelResult(app.util.LoopBound result);
    }
}
