/*
 * Keeps two chat SDK collections open: a group-channel collection whose changes are copied into
 * ChannelCache, and a per-channel message collection whose changes are pushed to an
 * ObservableEmitter as MessagesEvent values. startChannelCollection does nothing until setupDone
 * is true, which PushRegistrationCallback sets on a successful user result; observeMessages has no
 * such guard. Each start disposes the collection of its kind held in the field before replacing
 * it. Initial message loads go through initCollection and MessageFetchCallback, while later
 * inserts, updates and removals come from the handler built in observeMessages.
 */
package app.chat;

import android.content.Context;
import android.util.Log;

import com.welvolin.chat.channels.data.HcMessageAction;
import com.welvolin.chat.data.MessagesEvent;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.channel.BaseChannel;
import app.channel.GroupChannel;
import app.channel.MessageType;
import app.collection.AlreadyInitializedLambda;
import app.collection.BaseMessageCollection;
import app.collection.CollectionBase;
import app.collection.CollectionDisposedLambda;
import app.collection.CollectionState;
import app.collection.GroupChannelCollection;
import app.collection.GroupChannelContext;
import app.collection.InitPolicy;
import app.collection.GroupChannelMessageCollection;
import kotlin.collections.CollectionsKt;
import app.stat.LocalCacheStat;
import app.notification.ChatCore;
import app.events.EventBus2;
import app.handler.CollectionObserver;
import app.handler.MessageCollectionHandler;
import app.collection.BaseMessageContext;
import kotlin.jvm.internal.Intrinsics;
import app.log2.Logger2;
import app.channel2.ChannelManager;
import app.message.model.BaseMessage;
import app.filter2.ChannelListParams;
import app.filter2.MessageCollectionCreateParams;
import app.filter2.MessageListParams;
import app.channel.query.GroupChannelListQuery;
import io.reactivex.ObservableEmitter;
import app.context2.SyncContext;
import app.driver.SessionStore;
import io.reactivex.subjects.BehaviorSubject;
import app.tasks.CollectionInitTask;
import channel.member.CurrentUser;

public final class ChatCollectionManager
{
    /**
     * Shared by every channel collection this manager creates. Added and updated channels both go
     * through ChannelCache.setChannels, while deletions edit the cache map directly.
     */
    public CollectionObserver channelListener;
    public GroupChannelCollection channelCollection;
    /**
     * Replaced on each observeMessages call and on a huge gap, with the previous instance disposed
     * before the field is overwritten.
     */
    public GroupChannelMessageCollection messageCollection;
    /**
     * Rebuilt by each observeMessages call; the gap handler re-attaches whatever instance this
     * field holds at that moment.
     */
    public MessageCollectionHandler messageListener;
    public final Context context;
    public final SessionStore config;
    public final ChannelCache channelStore;
    /**
     * Gate for startChannelCollection; set true only by PushRegistrationCallback.
     */
    public boolean setupDone;
    
    public ChatCollectionManager(final Context context, final SessionStore config, final ChannelCache channelStore) {
        super();
        this.context = context;
        this.config = config;
        this.channelStore = channelStore;
        this.channelListener = new CollectionObserver() {
            @Override
            public void onChannelsAdded(final GroupChannelContext groupChannelContext, final List<GroupChannel> list) {
                Intrinsics.checkNotNullParameter(groupChannelContext, "context");
                Intrinsics.checkNotNullParameter(list, "channels");
                ChatCollectionManager.this.channelStore.setChannels(list);
            }
            
            @Override
            public void onChannelsDeleted(final GroupChannelContext groupChannelContext, final List<String> list) {
                Intrinsics.checkNotNullParameter(groupChannelContext, "context");
                Intrinsics.checkNotNullParameter(list, "deletedChannelUrls");
                final ChannelCache store = ChatCollectionManager.this.channelStore;
                Objects.requireNonNull(store);
                for (final String url : list) {
                    store.urlChannelMap.remove(url);
                }
                // After all the deleted URLs are removed, a new list of the remaining channels is
                // pushed to the BehaviorSubject. Subscribers get one emission per delete batch,
                // even when none of the URLs was cached.
                final BehaviorSubject state = store.channelStore;
                final Collection values = store.urlChannelMap.values();
                Intrinsics.checkNotNullExpressionValue(values, "urlChannelMap.values");
                state.onNext(CollectionsKt.toList(values));
            }
            
            @Override
            public void onChannelsUpdated(final GroupChannelContext groupChannelContext, final List<GroupChannel> list) {
                Intrinsics.checkNotNullParameter(groupChannelContext, "context");
                Intrinsics.checkNotNullParameter(list, "channels");
                ChatCollectionManager.this.channelStore.setChannels(list);
            }
        };
    }
    
    /**
     * Points the manager at one channel's messages and replaces any earlier message collection.
     * Events reach messageEmitter as INSERT for the initial load and for added messages, UPDATE
     * for changed ones and REMOVE for deleted ones. Channel-level updates and deletions are only
     * logged.
     */
    public final void observeMessages(final ObservableEmitter<MessagesEvent> messageEmitter, final GroupChannel groupChannel) {
        final MessageListParams messageListParams = new MessageListParams();
        messageListParams.messageType = MessageType.ALL;
        // Long.MAX_VALUE is the starting point here, the same value the gap handler falls back to
        // when the channel has no last message.
        final MessageCollectionCreateParams messageCollectionCreateParams = new MessageCollectionCreateParams(groupChannel, messageListParams, Long.MAX_VALUE, null);
        // Disposed first because, once the field is reassigned, the old collection is no longer
        // reachable from this manager.
        final BaseMessageCollection oldCollection = this.messageCollection;
        if (oldCollection != null) {
            Logger2.trace(">> BaseMessageCollection::dispose()");
            oldCollection.dispose(false);
        }
        this.messageCollection = ChatCore.createMessageCollection(messageCollectionCreateParams);
        this.messageListener = new MessageCollectionHandler() {
            @Override
            public void onMessagesUpdated(final BaseMessageContext collectionBase, final GroupChannel baseChannel, final List list) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(list, "messages");
                messageEmitter.onNext(new MessagesEvent(HcMessageAction.UPDATE, list));
            }
            
            @Override
            public void onChannelUpdated(final GroupChannelContext channelEventContext, final GroupChannel baseChannel) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Log.e("SB", "onChannelUpdated");
            }
            
            @Override
            public void onChannelDeleted(final GroupChannelContext channelEventContext, final String s) {
                Intrinsics.checkNotNullParameter(s, "channelUrl");
                Log.e("SB", "onChannelDeleted");
            }
            
            // Rebuilds the collection from the channel's last message instead of continuing across
            // the gap. The current collection is disposed, and a new one starts at
            // lastMessage.createdAt, or Long.MAX_VALUE when there is none. The new collection gets
            // the current messageListener and is initialised, so its load arrives as a new INSERT.
            // The rebuild uses the groupChannel and messageListParams captured from the
            // observeMessages call that built this handler.
            @Override
            public void onHugeGapDetected() {
                Log.e("SB", "onHugeGapDetected");
                final BaseMessageCollection currentCollection = ChatCollectionManager.this.messageCollection;
                if (currentCollection != null) {
                    Logger2.trace(">> BaseMessageCollection::dispose()");
                    currentCollection.dispose(false);
                }
                // restart the collection from the channel's last message
                final BaseMessage lastMessage = groupChannel.getLastMessage();
                final MessageCollectionCreateParams gapParams = new MessageCollectionCreateParams(groupChannel, messageListParams, (lastMessage == null) ? Long.MAX_VALUE : lastMessage.createdAt, null);
                ChatCollectionManager.this.messageCollection = ChatCore.createMessageCollection(gapParams);
                final ChatCollectionManager manager = ChatCollectionManager.this;
                final GroupChannelMessageCollection newCollection = manager.messageCollection;
                if (newCollection != null) {
                    newCollection.setHandler(manager.messageListener);
                    initCollection(newCollection, messageEmitter);
                }
            }
            
            @Override
            public void onMessagesDeleted(final BaseMessageContext collectionBase, final GroupChannel baseChannel, final List list) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(list, "messages");
                messageEmitter.onNext(new MessagesEvent(HcMessageAction.REMOVE, list));
            }
            
            @Override
            public void onMessagesAdded(final BaseMessageContext collectionBase, final GroupChannel baseChannel, final List list) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(list, "messages");
                messageEmitter.onNext(new MessagesEvent(HcMessageAction.INSERT, list));
            }
        };
        // The handler is attached before initialisation starts, so change callbacks after init
        // reach the same emitter.
        this.messageCollection.setHandler(this.messageListener);
        initCollection(this.messageCollection, messageEmitter);
        final BaseMessageCollection previousCollection = this.messageCollection;
        // Right after init is submitted, older messages are requested once through loadPrevious if
        // the new collection reports that it has any; PreviousMessagesCallback receives them.
        if (previousCollection != null && previousCollection.getHasPrevious()) {
            previousCollection.loadPrevious(new PreviousMessagesCallback(messageEmitter));
        }
    }
    
    /**
     * Starts loading a message collection with the CACHE_AND_REPLACE_BY_API policy and reports
     * results to a new MessageFetchCallback on the same emitter. The collection's lock is held
     * across the check and the state change, so two calls cannot both start init. A disposed
     * collection gets the disposed outcome posted instead, and a null collection is ignored.
     */
    private static void initCollection(final GroupChannelMessageCollection messageCollection, final ObservableEmitter<MessagesEvent> messageEmitter) {
        if (messageCollection != null) {
            final InitPolicy initPolicy = InitPolicy.CACHE_AND_REPLACE_BY_API;
            final MessageFetchCallback fetchCallback = new MessageFetchCallback(messageEmitter);
            synchronized (messageCollection) {
                Intrinsics.checkNotNullParameter(initPolicy, "initPolicy");
                Logger2.debug(Intrinsics.stringPlus(">> BaseMessageCollection::init(), startingPoint=", messageCollection.startingPoint));
                if (messageCollection.isDisposed()) {
                    EventBus2.post(fetchCallback, CollectionDisposedLambda.INSTANCE);
                } else if (messageCollection.getLifecycle().initializeStarted$sendbird_release()) {
                    EventBus2.post(fetchCallback, AlreadyInitializedLambda.INSTANCE);
                } else {
                    // Setting the state before submitting the task is what sends a repeated call
                    // into the already-initialized branch.
                    messageCollection.setLifecycle(CollectionState.INITIALIZE_STARTED);
                    messageCollection.getStatCollector().submit(new LocalCacheStat(messageCollection.context.isCacheEnabled(), new LocalCacheStat.CollectionInterfaceStat(Boolean.TRUE, initPolicy, 1), 4));
                    // The load runs on the collection's worker executor, so this method returns
                    // before any result reaches the emitter.
                    messageCollection.getWorkerExecutor().submit(new CollectionInitTask(messageCollection, fetchCallback, initPolicy, 1));
                }
            }
        }
    }
    
    /**
     * Replaces the channel-list collection with a new one for the current SDK user and requests
     * its first page. When setupDone is false it only logs and returns, so calling it before
     * PushRegistrationCallback succeeds has no effect.
     */
    public final void startChannelCollection() {
        if (!this.setupDone) {
            Log.e("Sendbird source", "Not setup");
            return;
        }
        final GroupChannelCollection channelCollection = this.channelCollection;
        if (channelCollection != null) {
            Logger2.trace(">> GroupChannelCollection::dispose()");
            channelCollection.dispose(false);
        }
        final ChannelListParams channelListParams = new ChannelListParams(null, false, 25, 16383);
        final ChatCore core = ChatCore.INSTANCE;
        final SyncContext queryContext = core.requireInstance(true).config;
        final ChannelManager queryManager = core.requireInstance(true).getChannelManager();
        final ChannelListParams paramsCopy = ChannelListParams.copy$default(channelListParams, 0, 65535);
        final GroupChannelListQuery query = new GroupChannelListQuery(queryContext, queryManager, paramsCopy);
        final CollectionObserver listener = this.channelListener;
        final ChannelManager channelManager = ChatCore.INSTANCE.requireInstance(true).getChannelManager();
        Objects.requireNonNull(channelManager);
        final SyncContext sendbirdContext = channelManager.getContext();
        final CurrentUser currentUser = sendbirdContext.currentUser;
        String userId;
        // Without a current user, or with a null user id, the collection is given the literal
        // "no_user" as its user id.
        if (currentUser == null || (userId = currentUser.getUserId()) == null) {
            userId = "no_user";
        }
        final GroupChannelListQuery queryCopy = query.copyWith(query.getQueryParams());
        final GroupChannelCollection groupChannelCollection = new GroupChannelCollection(sendbirdContext, channelManager, userId, queryCopy);
        // The handler is set unless a listener exists and the new collection already reports
        // disposed; when listener is null the field is simply assigned null.
        if (listener != null && groupChannelCollection.isDisposed()) {
            Logger2.warn("GroupChannelCollectionHandler is not set because collection has been disposed");
        } else {
            groupChannelCollection.handler = listener;
        }
        synchronized (channelManager.collections) {
            channelManager.collections.add(groupChannelCollection);
        }
        // ChannelListCallback receives this manager, and channelCollection is assigned only after
        // loadMore has been called.
        groupChannelCollection.loadMore(new ChannelListCallback(this));
        this.channelCollection = groupChannelCollection;
    }
}
