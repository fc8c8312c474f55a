/*
 * Keeps a live, sorted set of group channels that match a GroupChannelListQuery and keeps that set
 * in step with the server. Channel events go through calculateUpdateAction2, which sorts each
 * incoming channel into add, update, delete or no action against the current set and applies it;
 * notifyChanges then reports each non-empty group to the CollectionObserver. loadMore pages
 * through a single-thread executor. On connect or reconnect, checkChanges2 runs any pending
 * loadMore and starts a change-logs sync whose provider reads the shared token and base timestamp.
 * The channels set is changed only while synchronized on itself, and dispose clears the observer,
 * stops the executor and repository, and turns hasMore off.
 */
package app.collection;

import android.content.SharedPreferences;

import app.adapters.ChatSyncListener;
import app.channel.BaseChannel;
import app.channel.ChannelType;
import app.channel.GroupChannel;
import app.channel.query.ChannelListOrder;
import app.channel.query.GroupChannelListQuery;
import app.channel2.ChannelManager;
import app.channel2.ChannelRepository;
import app.context2.SyncContext;
import app.filter2.ChangelogsQueryParams;
import app.handler.ChannelListResultCallback;
import app.handler.CollectionObserver;
import app.log2.Logger2;
import app.message.model.BaseMessage;
import app.sync.BaseChangeLogsSync;
import app.sync.ChangeLogsProvider;
import app.sync.ChannelChangeLogsSync;
import app.camera.ActionRunnable;
import app.threads.NamedThreadFactory;
import app.util.CancelableExecutor;
import app.events.EventBus2;
import app.util.TimestampHolder;
import chat.response.PreferenceStore;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.caching.ChannelCacheManager;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.collections.CollectionsKt;

public final class GroupChannelCollection extends CollectionBase {
    /**
     * True while more pages may exist. It starts true, and dispose sets it false, which sends
     * loadMore down its no-task path.
     */
    public final AtomicBoolean hasMore;
    /**
     * Set when a page load is owed. checkChanges2 clears it with getAndSet, so each setting
     * triggers at most one pending loadMore.
     */
    public final AtomicBoolean needMore;

    @NotNull
    public final MessageComparator channelComparator;
    @NotNull
    public final AtomicReference<String> changeLogToken;
    @NotNull
    public final HashSet<GroupChannel> channels;
    @NotNull
    public final CancelableExecutor serialExecutor;

    @NotNull
    public final GroupChannelListQuery query;
    @NotNull
    public final ChannelRepository repository;
    @NotNull
    public final TimestampHolder changeLogTimestamp;

    @Nullable
    public CollectionObserver handler;

    /**
     * Starts with hasMore true, needMore false, an empty token and a zero base timestamp. The
     * lifecycle is set to INITIALIZED before registerHandlers is called.
     */
    public GroupChannelCollection(@NotNull SyncContext context, @NotNull ChannelManager channelManager, @Nullable String name, @NotNull GroupChannelListQuery query) {

        super(context, channelManager, name);

        this.hasMore = new AtomicBoolean(true);
        this.changeLogToken = new AtomicReference<>("");
        this.changeLogTimestamp = new TimestampHolder(0L);
        this.channels = new HashSet<>();
        this.needMore = new AtomicBoolean();
        this.query = query;
        this.repository = new ChannelRepository(context, channelManager, query);

        ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("gcc-w"));
        CancelableExecutor listeningExecutor = new CancelableExecutor(executor);

        this.serialExecutor = listeningExecutor;

        MessageComparator comparator = new MessageComparator(query.order, 0);
        this.channelComparator = comparator;

        this.setLifecycle(CollectionState.INITIALIZED);
        this.registerHandlers();

    }

    /**
     * Starts a change-logs sync for this collection's query. The provider reads the base timestamp
     * and token from this collection, and the query's URL filter and include flags go into
     * ChangelogsQueryParams. The new sync then replaces the repository's previous one before an
     * ActionRunnable is submitted on the repository's change-logs executor.
     */
    public final void requestChangeLogs3() {
        Logger2.debug("++ GroupChannelCollection::requestChangeLogs()");
        ChannelRepository repository = this.repository;
        // Each provider call reads the shared fields at call time, so later updates to the
        // timestamp or token are seen by a running sync.
        ChangeLogsProvider listener = new ChangeLogsProvider() {
            @Override
            public final Long getDefaultTimestamp() {
                Long timestamp = GroupChannelCollection.this.changeLogTimestamp.get();
                Logger2.debug(">> GroupChannelCollection::getDefaultTimestamp() ts=" + timestamp.longValue());
                return timestamp;
            }

            @Override
            public final void clearToken() {
                GroupChannelCollection.this.changeLogToken.set(null);
            }

            @Override
            public final String getToken() {
                return GroupChannelCollection.this.changeLogToken.get();
            }

            // Returns the same value as the default timestamp, so both start points agree.
            @Override
            public final Long getMinUpdatedAt() {
                return getDefaultTimestamp();
            }
        };
        ChatSyncListener chatSyncListener = new ChatSyncListener(this, 5);

        Logger2.trace(">> ChannelRepository::requestChangeLogs()");
        SyncContext context = repository.context;
        ChannelManager channelManager = repository.channelManager;
        GroupChannelListQuery repositoryQuery = repository.query;
        List<String> channelUrls = repositoryQuery.getChannelUrlsFilter();
        boolean includeEmpty = repositoryQuery.includeEmpty;
        boolean includeFrozen = repositoryQuery.includeFrozen;
        boolean includeMetaData = repositoryQuery.includeMetadata;
        ChangelogsQueryParams params = new ChangelogsQueryParams(channelUrls, includeEmpty, includeFrozen, includeMetaData);
        ChannelChangeLogsSync changeLogsSync = new ChannelChangeLogsSync(context, channelManager, params, listener);

        // Only one change-logs sync may run at a time; dispose the previous one
        BaseChangeLogsSync previousSync = repository.changeLogsSync;
        if (previousSync != null) {
            previousSync.dispose();
        }
        repository.changeLogsSync = changeLogsSync;
        repository.changeLogsSyncExecutor.submit(new ActionRunnable(repository, chatSyncListener, 5));
    }

    /**
     * Sets the base timestamp for change logs. With an empty list it falls back to the saved
     * KEY_CHANGELOG_BASE_TS preference, used only when present and non-zero. Otherwise it uses the
     * first channel: under LATEST_LAST_MESSAGE with a last message it takes that message's
     * createdAt, and in every other case the channel's own createdAt. Example: a first channel
     * whose last message has createdAt 1700 gives 1700 under LATEST_LAST_MESSAGE, but the
     * channel's createdAt under any other order.
     */
    public final void updateChangeLogBaseTimestamp(List<GroupChannel> channelList) {
        if (channelList.isEmpty()) {
            Long changelogBaseTs = null;
            // When preferences are not loaded, no stored value is read and the timestamp is left
            // as it was.
            if (PreferenceStore.preferences != null) {
                SharedPreferences preferences = PreferenceStore.preferences;
                if (preferences.contains("KEY_CHANGELOG_BASE_TS")) {
                    changelogBaseTs = preferences.getLong("KEY_CHANGELOG_BASE_TS", 0L);
                }
            }
            Logger2.debug("changelogBaseTs=" + changelogBaseTs);

            if (changelogBaseTs != null && changelogBaseTs.longValue() != 0L) {
                this.changeLogTimestamp.update(changelogBaseTs);
            }
        } else {
            GroupChannel oldestChannel = channelList.get(0);
            ChannelListOrder sortOrder = this.query.order;

            if (sortOrder == ChannelListOrder.LATEST_LAST_MESSAGE) {
                BaseMessage lastMessage = oldestChannel.getLastMessage();

                if (lastMessage != null) {
                    Logger2.debug("===== last message=" + lastMessage.getMessage() + ", createdAt=" + lastMessage.createdAt);
                    this.changeLogTimestamp.update(lastMessage.createdAt);
                    // Returning here keeps the channel createdAt below from overwriting the
                    // message time.
                    return;
                }
            }

            this.changeLogTimestamp.update(oldestChannel.getCreatedAt());
        }
    }

    /**
     * A disposed or otherwise uninitialized collection reports no more pages, whatever the flag
     * holds.
     */
    public final boolean hasMore() {
        boolean isLive = this.isInitialized();

        if (!isLive) {
            return false;
        } else {
            return this.hasMore.get();
        }
    }

    /**
     * Decides what each incoming channel means for this collection and applies it. The current set
     * is copied under the lock and sorted, and its last element is the boundary. A channel that
     * does not match the query is deleted if held and ignored otherwise. A matching channel is
     * added, or updated if held, unless more pages remain and it sorts after the boundary; in that
     * case it is deleted or ignored. With no boundary, matching channels are added. Example: set
     * {A, B} sorted A then B, hasMore true, and a new channel C that sorts after B gives NONE, so
     * C waits for a later page.
     */
    @NotNull
    public final ChangelogBatch calculateUpdateAction2(@NotNull CollectionEventSource sourceHolder, @NotNull List<GroupChannel> channelList) {

        Logger2.debug("source: " + sourceHolder + ", channels: " + channelList.size());

        // While the cache's channel sync is incomplete, the incoming channels are also passed to
        // the cache as synced, with no removals.
        boolean channelSyncCompleted = collectionManager.getChannelCacheManager().isChannelSyncCompleted();
        if (!channelSyncCompleted) {
            ChannelListOrder channelListOrder = this.query.order;
            collectionManager.getChannelCacheManager().updateSyncedChannels(channelListOrder, channelList, null);
        }

        List sortedList2;

        // An uninitialized collection yields an empty snapshot, so the boundary is null and each
        // channel takes the ADD-or-NONE branch.
        if (!this.isInitialized()) {
            sortedList2 = EmptyList.INSTANCE;
        } else {
            List sortedList;

            HashSet sourceSet = this.channels;
            // The set is copied under the lock so that sorting never iterates it while another
            // thread changes it.
            synchronized (sourceSet) {
                sortedList = CollectionsKt.toList(sourceSet);
            }
            MessageComparator comparator = this.channelComparator;
            sortedList2 = CollectionsKt.sortedWith(sortedList, comparator);
        }

        GroupChannel oldestChannel = (GroupChannel) CollectionsKt.lastOrNull(sortedList2);

        String oldestUrl;

        if (oldestChannel == null) {
            oldestUrl = null;
        } else {
            oldestUrl = oldestChannel.getUrl();
        }

        String oldestStr = "oldest channel: ";
        Logger2.debug(oldestStr + oldestUrl);

        // LinkedHashMap keeps the action groups in first-seen order. Only ADD, UPDATE and DELETE
        // are read back, so NONE channels are grouped and then dropped.
        LinkedHashMap actionMap = new LinkedHashMap();

        for (GroupChannel channel : channelList) {

            String oldStr = "++ calculateUpdateAction(). channel: " + channel.getUrl();
            String oldestStr2 = ", baseChannel: ";
            String oldestUrl2;

            if (oldestChannel == null) {
                oldestUrl2 = null;
            } else {
                oldestUrl2 = oldestChannel.getUrl();
            }

            Logger2.debug(oldStr + oldestStr2 + oldestUrl2);

            boolean inStatus = this.query.matches(channel);
            app.collection.IdListWriter status;

            if (!this.channels.isEmpty() && oldestChannel != null) {
                HashSet sourceSet = this.channels;

                boolean contains;
                synchronized (sourceSet) {
                    contains = this.channels.contains(channel);
                }

                Logger2.debug("++ contains = " + contains + ", belongsTo = " + inStatus);

                if (!inStatus) {
                    if (contains) {
                        status = app.collection.IdListWriter.DELETE;
                    } else {
                        status = app.collection.IdListWriter.NONE;
                    }
                } else {
                    String oldest = oldestChannel.toString();
                    boolean hasMore = this.hasMore();
                    GroupChannel.Companion companion = GroupChannel.Companion;
                    ChannelListOrder order = this.query.order;

                    ChannelListOrder order3 = this.query.order;

                    Logger2.debug("\n" +
                            "            baseChannel=" +
                            oldest + "," +
                            "\n" +
                            "            hasMore=" +
                            hasMore + "," +
                            "\n" +
                            "            compareTo=" +
                            companion.compare(channel, oldestChannel, order, order.getChannelSortOrder()) + "," +
                            "\n            order=" +

                            order3 + "\"" +
                            "\n            ");

                    // isOldest is true when no more pages remain or when the channel does not sort
                    // after the boundary (compare <= 0). Only a positive compare with pages
                    // remaining puts the channel outside the loaded range.
                    boolean isOldest;

                    label139:
                    {
                        if (hasMore()) {
                            order = this.query.order;
                            if (companion.compare(channel, oldestChannel, order, order.getChannelSortOrder()) > 0) {
                                isOldest = false;
                                break label139;
                            }
                        }

                        isOldest = true;
                    }

                    if (isOldest) {
                        if (contains) {
                            status = IdListWriter.UPDATE;
                        } else {
                            status = IdListWriter.ADD;
                        }
                    } else {
                        if (contains) {
                            status = IdListWriter.DELETE;
                        } else {
                            status = IdListWriter.NONE;
                        }
                    }
                }
            } else if (inStatus) {
                status = app.collection.IdListWriter.ADD;
            } else {
                status = app.collection.IdListWriter.NONE;
            }

            // Lists are created lazily, so a group with no channels is absent from the map and is
            // read back as an empty list below.
            if (!actionMap.containsKey(status)) {
                ArrayList list = new ArrayList();
                actionMap.put(status, list);
            }

            ((List) actionMap.get(status)).add(channel);

        }

        List addMessages = (List) actionMap.get(IdListWriter.ADD);
        if (addMessages == null) {
            addMessages = EmptyList.INSTANCE;
        }
        List updateMessages = (List) actionMap.get(IdListWriter.UPDATE);
        if (updateMessages == null) {
            updateMessages = EmptyList.INSTANCE;
        }
        List deleteMessages = (List) actionMap.get(IdListWriter.DELETE);
        if (deleteMessages == null) {
            deleteMessages = EmptyList.INSTANCE;
        }

        StringBuilder sb = new StringBuilder();
        // Adds are applied before updates and deletes, and each step takes the set's lock
        // separately.
        this.addChannels(addMessages);

        sb.append("updating channels: ");
        sb.append(updateMessages.size());
        Logger2.debug(sb.toString());

        // Removing and then re-adding replaces the held instances with the incoming ones, since
        // HashSet.add keeps an existing equal element. addAll runs only if something was removed.
        if (!updateMessages.isEmpty()) {
            HashSet sourceSet = this.channels;
            synchronized (sourceSet) {
                boolean removed = this.channels.removeAll(CollectionsKt.toSet(updateMessages));
                if (removed) {
                    this.channels.addAll(updateMessages);
                }
            }
        }

        // Deleting also stops the message syncs of the deleted channels, by URL.
        this.deleteChannels(deleteMessages);

        // The batch carries the source and the three groups, in add, update, delete order, for
        // notifyChanges.
        ChangelogBatch changeActionMap = new ChangelogBatch(sourceHolder, addMessages, updateMessages, deleteMessages);

        return changeActionMap;
    }

    /**
     * Replaces any equal channels already held with the given instances, then adds the rest. An
     * empty list returns before the lock is taken.
     */
    public final void addChannels(List<GroupChannel> channelList) {
        Logger2.debug("adding channels: " + channelList.size());

        if (channelList.isEmpty()) {
            return;
        }

        HashSet sourceSet = this.channels;
        synchronized (sourceSet) {
            // removeAll comes first because HashSet.addAll would otherwise keep the old equal
            // element and drop the newer one.
            this.channels.removeAll(CollectionsKt.toSet(channelList));
            this.channels.addAll((List) channelList);
        }
    }

    /**
     * Runs only while initialized. If needMore was set, a pending page load is started with a
     * ChannelListResultHandler, and a change-logs request follows in either case.
     */
    public final void checkChanges2() {
        Logger2.debug("++ GroupChannelCollection::checkChanges(). needMore: " + this.needMore.get());

        boolean isLive = this.isInitialized();
        if (!isLive) {
            return;
        }

        // getAndSet clears the flag in the same step that reads it, so two concurrent calls cannot
        // both start the pending load.
        boolean needNewMsg = this.needMore.getAndSet(false);
        if (needNewMsg) {
            this.loadMore(new ChannelListResultHandler(this));
        }

        this.requestChangeLogs3();
    }

    /**
     * Returns whether the set changed; an empty list returns false without touching the cache.
     * URLs are collected in input order and passed to the cache's dispose before the channels are
     * removed from the set.
     */
    public final boolean deleteChannels(List<GroupChannel> channelList) {

        Logger2.debug("deleting channels: " + channelList.size());

        if (channelList.isEmpty()) {
            return false;
        } else {
            ChannelCacheManager channelCache = collectionManager.getChannelCacheManager();

            ArrayList urlsToDelete = new ArrayList(CollectionsKt.collectionSizeOrDefault(channelList, 10));
            Iterator iter = channelList.iterator();
            while (iter.hasNext()) {
                GroupChannel channel = (GroupChannel) iter.next();
                String channelUrl = channel.getUrl();
                urlsToDelete.add(channelUrl);
            }

            channelCache.dispose(urlsToDelete);

            HashSet sourceSet = this.channels;

            synchronized (sourceSet) {
                boolean deleted = this.channels.removeAll(CollectionsKt.toSet(channelList));
                return deleted;
            }

        }
    }

    /**
     * Submits one CollectionTask per call, but only when more pages may remain and the collection
     * is initialized. Otherwise the callback gets an immediate result instead.
     */
    public final void loadMore(@NotNull ChannelListResultCallback callback) {

        String hasMoreStr = "";
        String liveStr = ", live: ";
        hasMoreStr = hasMoreStr + this.hasMore();
        hasMoreStr = hasMoreStr + liveStr;
        hasMoreStr = hasMoreStr + this.isInitialized();
        Logger2.debug(">> GroupChannelCollection::loadMore(). hasMore: " + hasMoreStr);

        if (this.hasMore() && this.isInitialized()) {
            CancelableExecutor executor = this.serialExecutor;
            CollectionTask task = new CollectionTask(this, callback, 0);
            executor.submit(task);
            return;
        }

        // Nothing more to load: report an error if disposed, otherwise an empty result
        final class ResultFallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                ChannelListResultCallback resultCallback = (ChannelListResultCallback) value;
                // This is checked when the fallback runs, so a collection disposed in the meantime
                // reports error 800600 rather than an empty list.
                if (!GroupChannelCollection.this.isInitialized()) {
                    resultCallback.onResult(null, new SendbirdException("Collection has been disposed.", 800600));
                } else {
                    resultCallback.onResult(EmptyList.INSTANCE, null);
                }
                return Unit.INSTANCE;
            }

            public ResultFallback() {
                super(1);
            }
        }
        ResultFallback errorFn = new ResultFallback();
        EventBus2.runIfNotNull(callback, errorFn);

    }

    /**
     * A new connection and a successful reconnect both catch up through checkChanges2, while a
     * disconnect only logs.
     */
    @Override
    public final void onConnected() {
        Logger2.info("onConnected().");
        this.checkChanges2();
    }

    @Override
    public final void onDisconnected() {
        Logger2.info("onDisconnected(). current user logged out.");
    }

    @Override
    public final void onReconnectSucceeded() {
        Logger2.trace("onReconnected().");
        this.checkChanges2();


    }

    /**
     * Does nothing unless the collection is initialized and has an observer. Each non-empty group
     * in the batch becomes one observer call, in added, updated, deleted order, and deleted
     * channels are reported by URL. Example: a batch with two upserted channels and nothing else
     * yields a single onChannelsAdded call with two channels.
     */
    public final void notifyChanges(ChangelogBatch actionMap) {
        if (this.isInitialized()) {
            CollectionObserver handler = this.handler;
            if (handler != null) {
                boolean isActionEmpty = actionMap.upsertedMessages.isEmpty();
                if (!isActionEmpty) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("notify added[");

                    sb.append(actionMap.sourceHolder.collectionEventSource);
                    sb.append("]: ");
                    String channelCount = Integer.toString(actionMap.upsertedMessages.size());
                    sb.append(channelCount);

                    String msg = sb.toString();
                    Logger2.info(msg);

                    ChangelogActionsTask addFunction = new ChangelogActionsTask(actionMap);
                    EventBus2.runIfNotNull(this.handler, addFunction);
                }
                boolean isUpdateEmpty = actionMap.removedMessages.isEmpty();
                if (!isUpdateEmpty) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("notify updated[");

                    sb.append(actionMap.sourceHolder.collectionEventSource);
                    sb.append("]: ");
                    String channelCount = Integer.toString(actionMap.removedMessages.size());
                    sb.append(channelCount);

                    String msg = sb.toString();
                    Logger2.info(msg);

                    ChangelogUpdatesTask updateFunction = new ChangelogUpdatesTask(actionMap);
                    EventBus2.runIfNotNull(this.handler, updateFunction);
                }
                boolean isDeleteEmpty = actionMap.pendingMessages.isEmpty();
                if (!isDeleteEmpty) {
                    StringBuilder sb = new StringBuilder();
                    String notify = "notify deleted[";
                    sb.append(notify);

                    sb.append(actionMap.sourceHolder.collectionEventSource);
                    sb.append("]: ");
                    String channelCount = Integer.toString(actionMap.pendingMessages.size());
                    sb.append(channelCount);

                    String msg = sb.toString();
                    Logger2.info(msg);

                    GroupChannelContext context = actionMap.sourceHolder;
                    Iterable channelList = actionMap.pendingMessages;

                    Iterator iterator = channelList.iterator();
                    // Pre-sizes the URL list to the channel count, or to 10 when the iterable's
                    // size is not known.
                    ArrayList mappedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(channelList, 10));

                    while (iterator.hasNext()) {
                        GroupChannel item;
                        item = (GroupChannel) iterator.next();
                        mappedList.add(item.getUrl());
                    }

                    ChannelsDeletedLambda function = new ChannelsDeletedLambda(context, mappedList);
                    boolean isLive = this.isInitialized();

                    if (isLive) {
                        Object notification = this.handler;
                        EventBus2.runIfNotNull(notification, function);
                    }
                }
                boolean notifyListener = actionMap.upsertedMessages.isEmpty() && actionMap.removedMessages.isEmpty();
                if (notifyListener) {
                    actionMap.pendingMessages.isEmpty();
                }
            }
        }
    }

    /**
     * Holds the lock for the whole teardown. After the base dispose, the observer is dropped so
     * notifyChanges stops, the executor's tasks are cancelled and the executor is shut down, the
     * repository is disposed, and hasMore is cleared so loadMore falls back.
     */
    @Override
    public final void dispose(boolean fromReset) {

        synchronized (lock) {
            Logger2.debug(">> GroupChannelCollection::cleanUp(" + fromReset + ")");

            super.dispose(fromReset);

            this.handler = null;
            this.serialExecutor.cancelAll(true);
            this.serialExecutor.shutdown();
            this.repository.dispose();
            this.hasMore.set(false);
        }
    }

    /**
     * Removes a group channel that was left and reports it as deleted by URL, but only when it was
     * actually held and the collection is initialized; other channel types are ignored. While the
     * cache's sync is incomplete, the URL is also passed to the cache as removed.
     */
    @Override
    public final void onChannelLeft(@NotNull CollectionEventSource collectionEventSource, @NotNull BaseChannel channel) {
        String channelDeletedStr = ">> GroupChannelCollection::onChannelDeleted() source : ";

        if (channel instanceof GroupChannel) {
            GroupChannel groupChannel = (GroupChannel) channel;

            String channelUrl = channelDeletedStr + collectionEventSource;
            Logger2.info(channelUrl);

            boolean channelSyncCompleted = collectionManager.getChannelCacheManager().isChannelSyncCompleted();

            if (!channelSyncCompleted) {
                ChannelListOrder listOrder = this.query.order;
                String channelId = channel.getUrl();
                List channelIdList = CollectionsKt.listOf(channelId);
                collectionManager.getChannelCacheManager().updateSyncedChannels(listOrder, null, channelIdList);
            }

            List channelList = CollectionsKt.listOf(channel);
            boolean isDeleted = this.deleteChannels(channelList);

            if (isDeleted) {
                // A fresh context carries the event source into the deleted notification.
                GroupChannelContext context = new GroupChannelContext(collectionEventSource);

                String channelId = channel.getUrl();
                List channelIdList = CollectionsKt.listOf(channelId);

                boolean isLive = this.isInitialized();
                if (isLive) {
                    ChannelsDeletedLambda function = new ChannelsDeletedLambda(context, channelIdList);
                    EventBus2.runIfNotNull(this.handler, function);
                }
            }
        }
    }

    /**
     * Runs a single group channel through the same decide, apply and notify path as a batch; other
     * channel types are ignored.
     */
    @Override
    public final void onChannelEvent(@NotNull CollectionEventSource sourceHolder, @NotNull BaseChannel changedChannel) {
        String channelUpdatedStr = ">> GroupChannelCollection::onChannelUpdated() source : ";

        if (changedChannel instanceof GroupChannel) {
            GroupChannel groupChannel = (GroupChannel) changedChannel;

            String channelUrl = channelUpdatedStr + sourceHolder;
            Logger2.info(channelUrl);

            List channelList = CollectionsKt.listOf(changedChannel);

            ChangelogBatch actionMap = this.calculateUpdateAction2(sourceHolder, channelList);
            this.notifyChanges(actionMap);
        }
    }

    /**
     * Handles GROUP deletions only. The held channel with a matching URL is found by a linear scan
     * under the lock, and the removal itself goes through onChannelLeft after the lock is
     * released. An unknown URL does nothing.
     */
    @Override
    public final void onChannelDeleted(@NotNull CollectionEventSource source, @NotNull String channelUrl, @NotNull ChannelType channelType) {
        if (channelType == ChannelType.GROUP) {
            Object channel = null;

            HashSet sourceSet = this.channels;
            synchronized(sourceSet) {
                Iterator<GroupChannel> iter = this.channels.iterator();

                while(true) {
                    if (iter.hasNext()) {
                        Object groupChannel = iter.next();

                        String currentUrl = ((GroupChannel)groupChannel).getUrl();
                        // With Objects.equals, a null URL matches only another null URL.
                        boolean urlMatch = Objects.equals(currentUrl, channelUrl);

                        if (urlMatch) {
                            channel = groupChannel;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }

            GroupChannel matchingChannel = (GroupChannel) channel;
            BaseChannel baseChannel = (BaseChannel) matchingChannel;
            if (baseChannel != null) {
                this.onChannelLeft(source, baseChannel);
            }
        }
    }

    /**
     * Keeps only GroupChannel entries. When none remain the whole event is ignored; otherwise they
     * are processed as one batch with one round of notifications.
     */
    @Override
    public final void onChannelsEvent(@NotNull CollectionEventSource source, @NotNull List<? extends BaseChannel> changedChannels) {
        boolean rightType = false;
        String channelUpdatedStr = ">> GroupChannelCollection::onChannelsUpdated() source : ";

        ArrayList filteredChannels = new ArrayList();

        Iterator iterator = changedChannels.iterator();

        while (true) {
            if (iterator.hasNext()) {
                Object channel;
                channel = iterator.next();

                rightType = channel instanceof GroupChannel;

                if (rightType) {
                    filteredChannels.add(channel);
                }
            } else {
                break;
            }

        }

        boolean isEmpty;
        isEmpty = filteredChannels.isEmpty();
        if (!isEmpty) {
            String newChannelsStr = channelUpdatedStr + source;
            Logger2.info(newChannelsStr);

            ChangelogBatch actionMap = this.calculateUpdateAction2(source, (List) filteredChannels);

            this.notifyChanges(actionMap);
        }

    }


}
