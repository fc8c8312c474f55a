/*
 * Coordinates channel list synchronization per ChannelListOrder: a query sync that records synced
 * channel URLs until setSyncCompleted is called, and a changelog sync that follows later changes.
 * Progress is kept in preferences (a completion flag, the fastest completed order, per-order
 * tokens and comma-joined URL lists) so it survives restarts, while maps keyed by order hold the
 * live sync objects and URL sets. startChannelSync is the entry point and subscribes to connection
 * events so a reconnect calls it again; stopChannelSync disposes everything and unsubscribes. Each
 * sync task runs on its own single-thread executor, shut down right after submission.
 */
package app.channel2;

import android.content.SharedPreferences;

import com.sendbird.android.internal.caching.ChannelDataSource;

import app.sync.ChangeLogsProvider;
import app.channel.GroupChannel;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import app.context2.SyncContext;
import app.log2.LogTag;
import app.log2.Logger2;
import app.filter2.ChangelogsQueryParams;
import app.filter2.ChannelListParams;
import chat.response.PreferenceStore;
import app.channel.query.ChannelListOrder;
import app.channel.query.GroupChannelListQuery;
import kotlin.jvm.internal.Intrinsics;
import app.sync.BaseChangeLogsSync;
import app.sync.ChannelChangeLogsSync;
import app.sync.ChannelSync;
import app.camera.TaskRunnable;
import kotlin.text.StringsKt;
import app.threads.NamedThreadFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ChannelSyncManager implements ChannelSyncManager2
{
    public final ChannelManager channelManager;
    public final ChannelDataSource channelDataSource;
    /**
     * Random per instance, so subscribe and unsubscribe on the connection broadcaster address only
     * this manager's listener.
     */
    public final String connectionHandlerId;
    /**
     * Lower bound on the page size of sync queries; a query asking for fewer is raised to this
     * value.
     */
    public int defaultQueryLimit;
    /**
     * Maps an order to the ChannelSync registered by createChannelSync; startChannelSync walks
     * this map to decide which query syncs and changelog syncs to start.
     */
    public final ConcurrentHashMap querySyncs;
    /**
     * Maps an order to its ChannelChangeLogsSync; an entry is dropped again if its task cannot be
     * submitted.
     */
    public ConcurrentHashMap changelogsSyncs;
    /**
     * Maps an order to the set of channel URLs synced so far; filled from preferences in the
     * constructor and written back by updateSyncedChannels.
     */
    public final ConcurrentHashMap syncedChannelUrls;
    /**
     * Orders whose query sync was submitted and not cleared since; read by isChannelSyncRunning.
     */
    public final LinkedHashSet runningQuerySyncOrders;
    public final SyncContext context;

    /**
     * Restores the per-order URL sets that updateSyncedChannels saved, unless the completion flag
     * is already set.
     */
    public ChannelSyncManager(SyncContext context, ChannelManager channelManager, ChannelDataSource channelDataSource)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(channelDataSource, "channelDataSource");
        this.context = context;
        this.channelManager = channelManager;
        this.channelDataSource = channelDataSource;
        this.connectionHandlerId = Intrinsics.stringPlus("CSM_CONNECTION_HANDLER_ID_", java.util.UUID.randomUUID().toString());
        this.defaultQueryLimit = 40;
        this.querySyncs = new ConcurrentHashMap();
        this.changelogsSyncs = new ConcurrentHashMap();
        this.syncedChannelUrls = new ConcurrentHashMap();
        this.runningQuerySyncOrders = new LinkedHashSet();
        // Once sync is complete the stored URL lists were removed by setSyncCompleted, so there
        // is nothing to restore.
        if(isChannelSyncCompleted())
            Logger2.info(LogTag.CHANNEL_SYNC, "Not loading any synced channel urls. sync is already complete.");
        else {
            String storedUrls;
            String nonEmptyUrls;
            PreferenceStore preferenceStore = PreferenceStore.databaseSettings;
            // Each order's URLs are one comma-joined string; a missing or zero-length value leaves
            // that order without an entry in the map.
            storedUrls = preferenceStore.getString("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE");
            if(storedUrls != null)
            {
                nonEmptyUrls = storedUrls.length() <= 0 ? null : storedUrls;
            } else
            {
                nonEmptyUrls = null;
            }
            if(nonEmptyUrls != null)
            {
                // Example: a stored "u1,u2,u1" splits into three items and toMutableSet keeps two,
                // u1 and u2, in first-seen order.
                List lastMessageUrls = StringsKt.split(nonEmptyUrls, new String[] {
                    ","
                }, false, 0);
                // A limit of -1 makes joinToString log every URL without truncation.
                Logger2.INSTANCE.log(LogTag.CHANNEL_SYNC, Intrinsics.stringPlus("last message : ", CollectionsKt.joinToString(lastMessageUrls, ", ", "[", "]", -1, "...", null)));
                syncedChannelUrls.put(ChannelListOrder.LATEST_LAST_MESSAGE, CollectionsKt.toMutableSet(lastMessageUrls));
            }
            storedUrls = preferenceStore.getString("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL");
            if(storedUrls != null)
            {
                nonEmptyUrls = storedUrls.length() <= 0 ? null : storedUrls;
            } else
            {
                nonEmptyUrls = null;
            }
            if(nonEmptyUrls != null)
            {
                List chronologicalUrls = StringsKt.split(nonEmptyUrls, new String[] {
                    ","
                }, false, 0);
                Logger2.INSTANCE.log(LogTag.CHANNEL_SYNC, Intrinsics.stringPlus("chronological : ", CollectionsKt.joinToString(chronologicalUrls, ", ", "[", "]", -1, "...", null)));
                syncedChannelUrls.put(ChannelListOrder.CHRONOLOGICAL, CollectionsKt.toMutableSet(chronologicalUrls));
            }
            // Three keys are restored here; any other order gets its set only when startQuerySync2
            // creates an empty one.
            storedUrls = preferenceStore.getString("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL");
            if(storedUrls != null)
            {
                nonEmptyUrls = storedUrls.length() <= 0 ? null : storedUrls;
            } else
            {
                nonEmptyUrls = null;
            }
            if(nonEmptyUrls != null)
            {
                List alphabeticalUrls = StringsKt.split(nonEmptyUrls, new String[] {
                    ","
                }, false, 0);
                Logger2.INSTANCE.log(LogTag.CHANNEL_SYNC, Intrinsics.stringPlus("alpha: ", CollectionsKt.joinToString(alphabeticalUrls, ", ", "[", "]", -1, "...", null)));
                syncedChannelUrls.put(ChannelListOrder.CHANNEL_NAME_ALPHABETICAL, CollectionsKt.toMutableSet(alphabeticalUrls));
            }
        }
    }

    /**
     * Builds the query a ChannelSync runs: same order, page size at least defaultQueryLimit,
     * resumed from the synced token stored for that order.
     */
    public final GroupChannelListQuery buildChangelogQuery(GroupChannelListQuery query)
    {
        String tokenKey = ChannelSyncTokenKeys.getSyncedTokenKey(query.order);
        SharedPreferences preferences = PreferenceStore.preferences;
        String token = "";
        String storedToken;
        if(preferences != null && preferences.contains(tokenKey))
            storedToken = preferences.getString(tokenKey, "");
        else
            storedToken = null;
        // Without preferences or a stored key the token stays an empty string, so setToken never
        // receives null.
        if(storedToken != null)
            token = storedToken;
        // Example: with the default limit of 40, a query limit of 20 becomes 40 while a limit of
        // 100 stays 100.
        ChannelListParams params = new ChannelListParams(query.order, true, Math.max(query.limit, defaultQueryLimit), 16380);
        switch (query.order) {
            case LATEST_LAST_MESSAGE:
            {
                // Only last-message order reads the chat-notification flag; it defaults to false
                // when the key is absent.
                SharedPreferences notificationPreferences = PreferenceStore.preferences;
                Boolean includeChatNotification = null;
                if(notificationPreferences != null && notificationPreferences.contains("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS"))
                    includeChatNotification = notificationPreferences.getBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", false);
                params.includeChatNotification = includeChatNotification != null ? includeChatNotification.booleanValue() : false;
                break;
            }
            case METADATA_VALUE_ALPHABETICAL:
                // For metadata-value order the query's metaDataOrderKeyFilter is carried in the
                // pageToken field.
                params.pageToken = query.metaDataOrderKeyFilter;
                break;
            default:
                break;
        }
        GroupChannelListQuery syncQuery = new GroupChannelListQuery(context, channelManager, params);
        syncQuery.setToken(token);
        return syncQuery;
    }

    /**
     * Returns null when no order was stored, which makes startChannelSync fall back to query syncs
     * even if the completion flag is set.
     */
    public final ChannelListOrder getFastestCompletedOrder()
    {
        ChannelListOrder fastestOrder = null;
        Number storedOrder;
        SharedPreferences preferences = PreferenceStore.preferences;
        if(preferences != null && preferences.contains("KEY_FASTEST_COMPLETED_ORDER"))
            storedOrder = preferences.getInt("KEY_FASTEST_COMPLETED_ORDER", 0);
        else
            storedOrder = null;
        if(storedOrder != null)
        {
            int orderValue = storedOrder.intValue();
            ChannelListOrder.Companion companion = ChannelListOrder.Companion;
            Integer orderNumber = orderValue;
            Objects.requireNonNull(companion);
            ChannelListOrder[] orders = ChannelListOrder.values();
            for(int index = 0; index < orders.length; index++)
            {
                ChannelListOrder candidate = orders[index];
                // Matches by each order's numeric value rather than by ordinal position.
                if(orderNumber != null && candidate.getNumValue$sendbird_release() == orderNumber.intValue())
                {
                    fastestOrder = candidate;
                    break;
                }
            }
            // A stored value that matches no order falls back to the default order.
            if(fastestOrder == null)
                fastestOrder = ChannelListOrder.LATEST_LAST_MESSAGE;
        }
        return fastestOrder;
    }

    /**
     * Does nothing when preferences are not loaded; apply updates memory at once and writes to
     * disk in the background.
     */
    public final void saveChangelogToken(ChannelListOrder order, String token)
    {
        String tokenKey = ChannelSyncTokenKeys.getChangelogTokenKey(order);
        SharedPreferences preferences = PreferenceStore.preferences;
        if(preferences != null)
            preferences.edit().putString(tokenKey, token).apply();
    }

    /**
     * Marks the whole sync complete, not only this order: the given order is saved as the one
     * whose changelogs startChannelSync follows, the stored URL lists are deleted and every query
     * sync is stopped.
     */
    public final void setSyncCompleted(ChannelListOrder order)
    {
        Logger2.info(LogTag.CHANNEL_SYNC, Intrinsics.stringPlus(">> ChannelSyncManager::setSyncCompleted() order=", order));
        PreferenceStore preferenceStore = PreferenceStore.databaseSettings;
        preferenceStore.putBoolean("KEY_CHANNEL_SYNC_COMPLETE", true);
        int orderValue = order.getNumValue$sendbird_release();
        // The fastest order is written only if the store reports it is initialized, while the
        // completion flag above is set either way.
        if(!preferenceStore.isUninitialized())
            PreferenceStore.preferences.edit().putInt("KEY_FASTEST_COMPLETED_ORDER", orderValue).apply();
        preferenceStore.remove2("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL");
        preferenceStore.remove2("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE");
        preferenceStore.remove2("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL");
        // Clears the in-memory URL sets and running orders to match the keys just removed.
        stopQuerySync2();
    }

    /**
     * Skips the order while its registered changelog sync is still running; otherwise registers a
     * new ChannelChangeLogsSync for it and submits a task on a fresh executor.
     */
    public final void startChangelogsSync(ChannelListOrder order)
    {
        Logger2.info(LogTag.CHANNEL_SYNC, Intrinsics.stringPlus("ChannelChangeLogsSync start: ", order));
        BaseChangeLogsSync existingSync = (ChannelChangeLogsSync)changelogsSyncs.get(order);
        if(existingSync != null && existingSync.isRunning())
            Logger2.info(LogTag.CHANNEL_SYNC, Intrinsics.stringPlus("ChannelChangeLogsSync already running: ", order));
        else
        {
            SyncContext syncContext = context;
            ChannelManager manager = channelManager;
            ChangelogsQueryParams changelogsQueryParams = new ChangelogsQueryParams(null, false, false, false, 0xf, null);
            // Empty and frozen channels are included in changelogs; the chat-notification flag
            // comes from preferences and is false when unset.
            changelogsQueryParams.includeEmpty = true;
            changelogsQueryParams.includeFrozen = true;
            SharedPreferences preferences = PreferenceStore.preferences;
            Boolean includeChatNotification = null;
            if(preferences != null && preferences.contains("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS"))
                includeChatNotification = preferences.getBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", false);
            changelogsQueryParams.includeChatNotification = includeChatNotification == null ? false : includeChatNotification.booleanValue();
            // The provider ties the sync's token and default timestamp to this manager and this
            // order.
            final ChangeLogsProvider provider = new ChangelogTimestampProvider(this, order);
            ChannelChangeLogsSync changeLogsSync = new ChannelChangeLogsSync(syncContext, manager, changelogsQueryParams, provider);
            // Registered before submission and removed again if submit throws, so a failed start
            // leaves no stale entry.
            changelogsSyncs.put(order, changeLogsSync);
            ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("csm-clse"));
            Intrinsics.checkNotNullExpressionValue(executor, "newSingleThreadExecutor(\u2026actory(threadNamePrefix))");
            try
            {
                executor.submit(new ChannelChangeLogsSyncTask(changeLogsSync, order, this));
            }
            catch(Exception exception)
            {
                Logger2 logger = Logger2.INSTANCE;
                logger.log(LogTag.CHANNEL_SYNC, (new StringBuilder()).append("submit changelogsSync for ").append(order).append("  error: ").append(android.util.Log.getStackTraceString(exception)).append(".").toString());
                changelogsSyncs.remove(order);
            }
            finally
            {
                // shutdown lets the submitted task run to its end but accepts no more work, so the
                // thread exits when the task finishes.
                executor.shutdown();
            }
        }
    }

    /**
     * Does nothing once sync is complete; otherwise ensures the order has a URL set, marks it
     * running and submits a TaskRunnable on its own executor.
     */
    public final synchronized void startQuerySync2(ChannelSync channelSync, ChannelListOrder order)
    {
        Logger2.info(LogTag.CHANNEL_SYNC, (new StringBuilder()).append(">> ChannelSyncManager::startQuerySync() order=").append(order).append(". syncCompleted: ").append(isChannelSyncCompleted()).toString());
        if(!isChannelSyncCompleted())
        {
            // Keeps a set restored by the constructor instead of replacing it with an empty one.
            if(!syncedChannelUrls.containsKey(order))
                syncedChannelUrls.put(order, new HashSet());
            runningQuerySyncOrders.add(order);
            ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("csm-cse"));
            Intrinsics.checkNotNullExpressionValue(executor, "newSingleThreadExecutor(\u2026actory(threadNamePrefix))");
            try
            {
                executor.submit(new TaskRunnable(channelSync, this, order, 2));
            }
            catch(Exception exception)
            {
                Logger2 logger = Logger2.INSTANCE;
                logger.log(LogTag.CHANNEL_SYNC, (new StringBuilder()).append("submit channelSync for ").append(order).append(" error: ").append(android.util.Log.getStackTraceString(exception)).append(".").toString());
                // On submit failure a fresh ChannelSync is built for the same query; it replaces
                // the registered one only if that one is not running, and the order is unmarked.
                createChannelSync(channelSync.query);
                runningQuerySyncOrders.remove(order);
            }
            finally
            {
                executor.shutdown();
            }
            return;
        } else
        {
            return;
        }
    }

    /**
     * Disposes every changelog sync and empties the map, so the next startChangelogsSync builds
     * new ones.
     */
    public final void stopChangelogsSync2()
    {
        Logger2.info(LogTag.CHANNEL_SYNC, (new StringBuilder()).append(">> ChannelSyncManager::stopChangelogsSync(). sync done: ").append(isChannelSyncCompleted()).toString());
        for(Iterator iterator = changelogsSyncs.values().iterator(); iterator.hasNext(); ((ChannelChangeLogsSync)iterator.next()).dispose());
        changelogsSyncs.clear();
    }

    /**
     * Disposes every query sync and clears all in-memory query state; the URL lists and tokens in
     * preferences are left in place for the next constructor to restore.
     */
    public final synchronized void stopQuerySync2()
    {
        Logger2.info(LogTag.CHANNEL_SYNC, (new StringBuilder()).append(">> ChannelSyncManager::stopQuerySync(). sync done: ").append(isChannelSyncCompleted()).toString());
        for(Iterator iterator = querySyncs.values().iterator(); iterator.hasNext(); ((ChannelSync)iterator.next()).dispose());
        querySyncs.clear();
        syncedChannelUrls.clear();
        runningQuerySyncOrders.clear();
    }

    /**
     * Always builds and returns a new ChannelSync named "csm_" plus the order, but stores it only
     * when no sync is registered for that order or the registered one is not running.
     */
    @Override
    public final synchronized ChannelSync createChannelSync(GroupChannelListQuery query) {
        Intrinsics.checkNotNullParameter(query, "query");
        Logger2.info(LogTag.CHANNEL_SYNC, Intrinsics.stringPlus("createChannelSync. query order: ", query.order));
        ChannelSync channelSync = new ChannelSync(context, channelManager, buildChangelogQuery(query), Intrinsics.stringPlus("csm_", query.order));
        ChannelListOrder order = query.order;
        ChannelSync sync = (ChannelSync) querySyncs.get(order);
        // When the registered sync is still running the caller receives a sync that
        // startChannelSync will not start, because the map keeps the running one.
        if (sync == null || !sync.isRunning()) {
            Logger2.info(LogTag.CHANNEL_SYNC, Intrinsics.stringPlus("set new channelSync for order: ", query.order));
            querySyncs.put(order, channelSync);
        }
        return channelSync;
    }

    /**
     * Reads the flag from preferences; false when preferences are unavailable or the flag was
     * never written.
     */
    @Override
    public final boolean isChannelSyncCompleted()
    {
        SharedPreferences preferences = PreferenceStore.preferences;
        Boolean completed = null;
        if(preferences != null && preferences.contains("KEY_CHANNEL_SYNC_COMPLETE"))
            completed = preferences.getBoolean("KEY_CHANNEL_SYNC_COMPLETE", false);
        return completed != null ? completed.booleanValue() : false;
    }

    /**
     * Reports only whether startQuerySync2 marked the order and nothing has cleared it since; it
     * does not ask the ChannelSync itself.
     */
    @Override
    public final synchronized boolean isChannelSyncRunning(ChannelListOrder order)
    {
        Intrinsics.checkNotNullParameter(order, "order");
        boolean running = runningQuerySyncOrders.contains(order);
        Logger2.debug("sync running in order " + order + " : " + running);
        return running;
    }

    /**
     * Entry point for syncing; it is called again by the reconnect listener, so it restarts only
     * what is not already running.
     */
    @Override
    public final synchronized void startChannelSync()
    {
        Logger2.info(LogTag.CHANNEL_SYNC, ">> ChannelSyncManager::startChannelSync()");
        // With sync disabled, or no logged-in user, everything is stopped, including the
        // connection subscription.
        if(context.isSyncEnabled())
        {
            if(context.isLoggedOut())
            {
                Logger2.info(LogTag.CHANNEL_SYNC, "-- return (A user is not exists. Connection must be made first.)");
                stopChannelSync();
                return;
            }
            ConnectionChangeListener connectionChangeListener = new ConnectionChangeListener(this);
            // The listener calls startChannelSync on a successful reconnect.
            context.connectionBroadcaster.subscribe(connectionHandlerId, connectionChangeListener, true);
            ChannelListOrder channelListOrder = getFastestCompletedOrder();
            // Both conditions are needed: a completion flag without a stored order falls through
            // to the query-sync loop below.
            if(isChannelSyncCompleted() && channelListOrder != null)
            {
                startChangelogsSync(channelListOrder);
                return;
            }
            ChannelSync channelSync;
            // The loop's update clause runs after each body, so every registered order gets a
            // changelog sync start whether or not its query sync was restarted; example: two
            // entries in querySyncs lead to two startChangelogsSync calls.
            for(Iterator iterator = querySyncs.entrySet().iterator(); iterator.hasNext(); startChangelogsSync(channelListOrder))
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                channelListOrder = (ChannelListOrder)entry.getKey();
                channelSync = (ChannelSync)entry.getValue();
                Logger2.info(LogTag.CHANNEL_SYNC, (new StringBuilder()).append("order: ").append(channelListOrder).append(", channelSync running: ").append(channelSync).toString());
                // Resubmits when the order is not marked running or its sync reports it is not
                // running.
                if(!runningQuerySyncOrders.contains(channelListOrder) || !channelSync.isRunning())
                    startQuerySync2(channelSync, channelListOrder);
            }

            return;
        } else
        {
            stopChannelSync();
            return;
        }
    }

    /**
     * Stops query syncs, then changelog syncs, then removes the reconnect listener; stored tokens
     * and URL lists stay in preferences.
     */
    @Override
    public final synchronized void stopChannelSync()
    {
        Logger2.info(LogTag.CHANNEL_SYNC, (new StringBuilder()).append(">> ChannelSyncManager::stopChannelSync(). sync done: ").append(isChannelSyncCompleted()).toString());
        stopQuerySync2();
        stopChangelogsSync2();
        context.connectionBroadcaster.unsubscribe(connectionHandlerId);
    }

    /**
     * Before completion, adds the URLs of the given channels to the order's set, removes deleted
     * URLs, then rewrites the whole set to preferences; after completion it only logs.
     */
    @Override
    public final synchronized void updateSyncedChannels(ChannelListOrder order, List<GroupChannel> channels, List<String> deletedUrls)
    {
        Intrinsics.checkNotNullParameter(order, "order");
        boolean syncDone = isChannelSyncCompleted();
        Logger2.info(LogTag.CHANNEL_SYNC, (new StringBuilder()).append("syncDone: ").append(syncDone).append(", order : ").append(order).append(", added : ").append(channels == null ? -1 : channels.size()).append(", deleted : ").append(deletedUrls != null ? deletedUrls.size() : -1).toString());
        if(!syncDone)
        {
            Set set = (Set)syncedChannelUrls.get(order);
            // An order without a set in memory, that is one never started or restored, is ignored.
            if(set == null)
                return;
            if(channels != null)
            {
                for(Iterator<GroupChannel> iterator = channels.iterator(); iterator.hasNext(); set.add(iterator.next().getUrl()));
            }
            // Example: set {a, b}, channels [c] and deleted [a] leave {b, c}, saved as "b,c" in
            // the set's iteration order.
            if(deletedUrls != null && !deletedUrls.isEmpty())
                set.removeAll(deletedUrls);
            String key;
            // Orders other than last-message and alphabetical are saved under the chronological
            // key, while the constructor restores that key into the chronological order's set.
            switch (order) {
                case LATEST_LAST_MESSAGE:
                    key = "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE";
                    break;
                case CHANNEL_NAME_ALPHABETICAL:
                    key = "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL";
                    break;
                default:
                    key = "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL";
                    break;

            }
            // filterNotNull drops null entries before joining with commas.
            String joinedUrls = CollectionsKt.joinToString(CollectionsKt.filterNotNull(set), ",", "", "", -1, "...", null);
            SharedPreferences preferences = PreferenceStore.preferences;
            // Without preferences nothing is persisted, though the in-memory set has already
            // changed.
            if(preferences != null)
                preferences.edit().putString(key, joinedUrls).apply();
        }
    }

    /**
     * Returns the set held in the map itself, so later updates show through it, or Kotlin's empty
     * immutable set when the order has none.
     */
    @Override
    public final Set<String> getSyncedChannelUrls(ChannelListOrder order)
    {
        Intrinsics.checkNotNullParameter(order, "order");
        Set set = (Set)syncedChannelUrls.get(order);
        if(set == null)
            set = EmptySet.INSTANCE;
        return set;
    }

}
