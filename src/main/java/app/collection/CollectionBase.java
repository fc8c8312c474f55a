/*
 * Abstract base for collections that follow one user's channels and messages. registerHandlers
 * subscribes a connection listener and two channel listeners under ids built from a random
 * per-instance id, and those listeners turn raw callbacks into calls to overridable hooks tagged
 * with a CollectionEventSource. Most hooks are empty here, while onConnected, onDisconnected and
 * onReconnectSucceeded must be supplied by subclasses. Lifecycle state starts at CREATED and is
 * read and written under a private lock. dispose marks the collection DISPOSED, removes the
 * listeners and drops it from the ChannelManager's collections, so checkInitialized afterwards
 * throws.
 */
package app.collection;

import com.sendbird.android.exception.SendbirdException;

import app.channel.BaseChannel;
import app.channel.ChannelType;
import app.channel.FeedChannel;
import app.channel.GroupChannel;
import app.channel.OpenChannel;
import channel.member.CurrentUser;
import channel.member.RestrictedUser;
import app.channel2.ChannelCallback;
import app.channel2.GroupChannelHandler;
import app.channel2.ChannelManager;
import app.context2.SyncContext;
import app.handler.ConnectionHandler;
import app.log2.Logger2;
import app.message.model.BaseMessage;
import app.notification.ChatCore;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionBase {
    /**
     * Supplies the connectionBroadcaster that the connection listener subscribes to and
     * unsubscribes from.
     */
    public final SyncContext context;
    /**
     * Holds the channel listeners and the shared collections list that dispose removes this
     * instance from.
     */
    public final ChannelManager collectionManager;
    /**
     * Only logged in this class.
     */
    public final String userId;
    /**
     * Random UUID string made per instance; the three handler ids below embed it, so each
     * collection registers under keys distinct from every other collection's.
     */
    public final String instanceId;
    public final String connectionHandlerId;
    public final String channelHandlerId;
    public final String feedChannelHandlerId;
    /**
     * Changed through setLifecycle and read through getLifecycle, both synchronized on lock;
     * touching the public field directly bypasses that guard.
     */
    public CollectionState lifecycle;
    /**
     * Monitor for lifecycle only; the ChannelManager's collections list is guarded by its own
     * monitor in dispose.
     */
    public final Object lock;

    public CollectionBase(SyncContext syncContext, ChannelManager channelManager, String str) {
        this.context = syncContext;
        this.collectionManager = channelManager;
        this.userId = str;
        this.instanceId = java.util.UUID.randomUUID().toString();
        this.connectionHandlerId = Intrinsics.stringPlus("COLLECTION_CONNECTION_HANDLER_ID_", this.instanceId);
        this.channelHandlerId = Intrinsics.stringPlus("COLLECTION_CHANNEL_HANDLER_ID_", this.instanceId);
        this.feedChannelHandlerId = Intrinsics.stringPlus("COLLECTION_FEED_CHANNEL_HANDLER_ID_", this.instanceId);
        this.lifecycle = CollectionState.CREATED;
        this.lock = new Object();
        // The new collection is not listening yet; registerHandlers has to be called separately.
        Logger2.logDebugFormat("Creating collection for user: " + str + ". InstanceId: " + this.instanceId);
    }

    /**
     * Decides whether a leave-style event concerns the signed-in user: if ChatCore's current user
     * has the same id as the affected user, onChannelLeft runs; otherwise, including when no user
     * is signed in, the event goes to onChannelEvent as an ordinary channel change. E.g. user "a"
     * leaving while "a" is signed in gives onChannelLeft, while "b" leaving gives onChannelEvent.
     */
    public static final void dispatchLeave(CollectionBase collectionBase, CollectionEventSource collectionEventSource, BaseChannel baseChannel, CurrentUser currentUser) {
        Objects.requireNonNull(collectionBase);
        // Both baseChannel and currentUser are dereferenced here, so null arguments fail before
        // any hook runs.
        Logger2.logDebugFormat("onLeaveChannel() source: " + collectionEventSource + ", channel: " + baseChannel.getUrl() + ", user: " + currentUser.getUserId());
        CurrentUser currentUser2 = ChatCore.getCurrentUser();
        if (currentUser2 != null && Intrinsics.areEqual(currentUser2.getUserId(), currentUser.getUserId())) {
            collectionBase.onChannelLeft(collectionEventSource, baseChannel);
        } else {
            collectionBase.onChannelEvent(collectionEventSource, baseChannel);
        }
    }

    /**
     * Order matters: the DISPOSED state is set first so isDisposed and checkInitialized see it at
     * once, then the listeners are removed so no further callbacks reach the hooks, and finally
     * the instance leaves the manager's collections list.
     */
    public void dispose(boolean z) {
        setLifecycle(CollectionState.DISPOSED);
        unregisterHandlers();
        ChannelManager channelManager = this.collectionManager;
        Objects.requireNonNull(channelManager);
        Logger2.logDebugFormat(Intrinsics.stringPlus("removeCollection. collections: ", this.instanceId));
        // The removal holds the list's own monitor, not this collection's lock.
        synchronized (channelManager.collections) {
            channelManager.collections.remove(this);
        }
    }

    /**
     * True only in the INITIALIZED state; INITIALIZED_CACHE, CREATED and DISPOSED all return
     * false. The state is read through getLifecycle, so it is taken under lock.
     */
    public final boolean isInitialized() {
        Logger2.logDebugFormat(Intrinsics.stringPlus("BaseCollection lifecycle: ", getLifecycle()));
        return getLifecycle() == CollectionState.INITIALIZED;
    }

    /**
     * Subscribes the connection listener and adds the channel and feed listeners under this
     * instance's ids; unregisterHandlers removes exactly these three. Connection callbacks forward
     * straight to the matching hooks, and a reconnect failure is only logged.
     */
    public void registerHandlers() {
        this.context.connectionBroadcaster.subscribe(this.connectionHandlerId, new ConnectionHandler() {
            @Override
            public final void onReconnectStarted() {
                Logger2.logDebugFormat("ConnectionHandler.onReconnectStarted()");
                CollectionBase.this.onReconnectStarted();
            }

            @Override
            public final void onDisconnected(String str) {
                Intrinsics.checkNotNullParameter(str, "userId");
                Logger2.logDebugFormat("ConnectionHandler.onDisconnected()");
                CollectionBase.this.onDisconnected();
            }

            @Override
            public final void onReconnectSucceeded() {
                Logger2.logDebugFormat("ConnectionHandler.onReconnectSucceeded()");
                CollectionBase.this.onReconnectSucceeded();
            }

            @Override
            public final void onConnected(String str) {
                Intrinsics.checkNotNullParameter(str, "userId");
                Logger2.logDebugFormat("ConnectionHandler.onConnected()");
                CollectionBase.this.onConnected();
            }

            @Override
            public final void onReconnectFailed() {
                Logger2.logDebugFormat("ConnectionHandler.onReconnectFailed()");
            }
        }, true);
        // Main channel listener: callbacks typed with BaseChannel drop OpenChannel instances,
        // while those typed with GroupChannel forward unconditionally.
        this.collectionManager.addHandler(this.channelHandlerId, new GroupChannelHandler((ChannelCallback) null) {
            @Override
            public final void onChannelChanged(BaseChannel baseChannel) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                if (!(baseChannel instanceof OpenChannel)) {
                    // Most BaseChannel callbacks below follow this pattern: skip OpenChannel, then
                    // forward with their own CollectionEventSource tag.
                    CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_CHANNEL_CHANGED, baseChannel);
                }
            }

            @Override
            public final void onChannelDeleted(String str, ChannelType channelType) {
                Intrinsics.checkNotNullParameter(str, "channelUrl");
                Intrinsics.checkNotNullParameter(channelType, "channelType");
                // Deletion supplies only a URL and a type, so open channels are filtered by
                // ChannelType rather than by an instance check.
                if (channelType != ChannelType.OPEN) {
                    CollectionBase.this.onChannelDeleted(CollectionEventSource.EVENT_CHANNEL_DELETED, str, channelType);
                }
            }

            @Override
            public final void onChannelFrozen(BaseChannel baseChannel) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                if (!(baseChannel instanceof OpenChannel)) {
                    CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_CHANNEL_FROZEN, baseChannel);
                }
            }

            @Override
            public final void onChannelUnfrozen(BaseChannel baseChannel) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                if (!(baseChannel instanceof OpenChannel)) {
                    CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_CHANNEL_UNFROZEN, baseChannel);
                }
            }

            @Override
            public final void onMentionReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(baseMessage, "message");
                if (!(baseChannel instanceof OpenChannel)) {
                    CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_MENTION, baseChannel);
                }
            }

            @Override
            public final void onMessageDeleted(BaseChannel baseChannel, long j) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                if (!(baseChannel instanceof OpenChannel)) {
                    CollectionBase.this.onMessageDeleted(CollectionEventSource.EVENT_MESSAGE_DELETED, baseChannel, j);
                }
            }

            @Override
            public final void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(baseMessage, "message");
                if (!(baseChannel instanceof OpenChannel)) {
                    // Hooks receive the result of BaseMessage.Companion.clone rather than the
                    // listener's message; when clone returns null the event is dropped silently.
                    BaseMessage copy = BaseMessage.Companion.clone(baseMessage);
                    if (copy != null) {
                        CollectionBase.this.onMessageReceived(CollectionEventSource.EVENT_MESSAGE_RECEIVED, baseChannel, copy);
                    }
                }
            }

            @Override
            public final void onMessageUpdated(BaseChannel baseChannel, BaseMessage baseMessage) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(baseMessage, "message");
                if (!(baseChannel instanceof OpenChannel)) {
                    BaseMessage copy = BaseMessage.Companion.clone(baseMessage);
                    if (copy != null) {
                        // A single update is wrapped in a one-element list because the hook
                        // accepts batches.
                        CollectionBase.this.onMessageUpdated(CollectionEventSource.EVENT_MESSAGE_UPDATED, baseChannel, CollectionsKt.listOf(copy));
                    }
                }
            }

            @Override
            public final void onMetaCountersCreated(BaseChannel baseChannel, Map<String, Integer> map) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(map, "metaCounterMap");
                if (!(baseChannel instanceof OpenChannel)) {
                    CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_CHANNEL_METACOUNTER_CREATED, baseChannel);
                }
            }

            @Override
            public final void onMetaCountersDeleted(BaseChannel baseChannel, List<String> list) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(list, "keys");
                if (!(baseChannel instanceof OpenChannel)) {
                    CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_CHANNEL_METACOUNTER_DELETED, baseChannel);
                }
            }

            @Override
            public final void onMetaCountersUpdated(BaseChannel baseChannel, Map<String, Integer> map) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(map, "metaCounterMap");
                if (!(baseChannel instanceof OpenChannel)) {
                    CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_CHANNEL_METACOUNTER_UPDATED, baseChannel);
                }
            }

            @Override
            public final void onMetaDataCreated(BaseChannel baseChannel, Map<String, String> map) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(map, "metaDataMap");
                if (!(baseChannel instanceof OpenChannel)) {
                    CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_CHANNEL_METADATA_CREATED, baseChannel);
                }
            }

            @Override
            public final void onMetaDataDeleted(BaseChannel baseChannel, List<String> list) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(list, "keys");
                if (!(baseChannel instanceof OpenChannel)) {
                    CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_CHANNEL_METADATA_DELETED, baseChannel);
                }
            }

            @Override
            public final void onMetaDataUpdated(BaseChannel baseChannel, Map<String, String> map) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(map, "metaDataMap");
                if (!(baseChannel instanceof OpenChannel)) {
                    CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_CHANNEL_METADATA_UPDATED, baseChannel);
                }
            }

            @Override
            public final void onOperatorUpdated(BaseChannel baseChannel) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                if (!(baseChannel instanceof OpenChannel)) {
                    CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_OPERATOR_UPDATED, baseChannel);
                }
            }

            @Override
            public final void onUserBanned(BaseChannel baseChannel, RestrictedUser restrictedUser) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(restrictedUser, "restrictedUser");
                if (!(baseChannel instanceof OpenChannel)) {
                    // Bans go through dispatchLeave, so banning the signed-in user is handled as
                    // leaving the channel, while banning someone else is a normal channel event.
                    CollectionBase.dispatchLeave(CollectionBase.this, CollectionEventSource.EVENT_USER_BANNED, baseChannel, restrictedUser);
                }
            }

            @Override
            public final void onUserMuted(BaseChannel baseChannel, RestrictedUser restrictedUser) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(restrictedUser, "restrictedUser");
                if (!(baseChannel instanceof OpenChannel)) {
                    // Muting, unlike banning, never counts as leaving; it is always a plain
                    // channel event.
                    CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_USER_MUTED, baseChannel);
                }
            }

            @Override
            public final void onUserUnbanned(BaseChannel baseChannel, CurrentUser currentUser) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(currentUser, "user");
                if (!(baseChannel instanceof OpenChannel)) {
                    CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_USER_UNBANNED, baseChannel);
                }
            }

            @Override
            public final void onUserUnmuted(BaseChannel baseChannel, CurrentUser currentUser) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(currentUser, "user");
                if (!(baseChannel instanceof OpenChannel)) {
                    CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_USER_UNMUTED, baseChannel);
                }
            }

            @Override
            public final void onDeliveryStatusUpdated(GroupChannel groupChannel) {
                Intrinsics.checkNotNullParameter(groupChannel, "channel");
                CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_DELIVERY_STATUS_UPDATED, groupChannel);
            }

            @Override
            public final void onPinnedMessageUpdated(GroupChannel groupChannel) {
                Intrinsics.checkNotNullParameter(groupChannel, "channel");
                CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_PINNED_MESSAGE_UPDATED, groupChannel);
            }

            @Override
            public final void onReadStatusUpdated(GroupChannel groupChannel) {
                Intrinsics.checkNotNullParameter(groupChannel, "channel");
                CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_READ_STATUS_UPDATED, groupChannel);
            }

            @Override
            public final void onTypingStatusUpdated(GroupChannel groupChannel) {
                Intrinsics.checkNotNullParameter(groupChannel, "channel");
                CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_TYPING_STATUS_UPDATED, groupChannel);
            }

            @Override
            public final void onUserDeclinedInvitation(GroupChannel groupChannel, CurrentUser currentUser) {
                Intrinsics.checkNotNullParameter(groupChannel, "channel");
                Intrinsics.checkNotNullParameter(currentUser, "invitee");
                // Declining an invitation is treated like leaving when the decliner is the
                // signed-in user.
                CollectionBase.dispatchLeave(CollectionBase.this, CollectionEventSource.EVENT_USER_DECLINED_INVITATION, groupChannel, currentUser);
            }

            @Override
            public final void onUserJoined(GroupChannel groupChannel, CurrentUser currentUser) {
                Intrinsics.checkNotNullParameter(groupChannel, "channel");
                Intrinsics.checkNotNullParameter(currentUser, "user");
                CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_USER_JOINED, groupChannel);
            }

            @Override
            public final void onUserLeft(GroupChannel groupChannel, CurrentUser currentUser) {
                Intrinsics.checkNotNullParameter(groupChannel, "channel");
                Intrinsics.checkNotNullParameter(currentUser, "user");
                // Same leave rule: the signed-in user leaving triggers onChannelLeft, anyone else
                // triggers onChannelEvent.
                CollectionBase.dispatchLeave(CollectionBase.this, CollectionEventSource.EVENT_USER_LEFT, groupChannel, currentUser);
            }

            @Override
            public final void onUserReceivedInvitation(GroupChannel groupChannel, List list) {
                Intrinsics.checkNotNullParameter(groupChannel, "channel");
                Intrinsics.checkNotNullParameter(list, "invitees");
                CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_USER_RECEIVED_INVITATION, groupChannel);
            }

            @Override
            public final void onChannelHidden(GroupChannel groupChannel) {
                Intrinsics.checkNotNullParameter(groupChannel, "channel");
                CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_CHANNEL_HIDDEN, groupChannel);
            }

            @Override
            public final void onChannelMemberCountChanged(List<GroupChannel> list) {
                Intrinsics.checkNotNullParameter(list, "groupChannels");
                // The only callback carrying several channels; it goes to onChannelsEvent with the
                // whole list.
                CollectionBase.this.onChannelsEvent(CollectionEventSource.EVENT_CHANNEL_MEMBER_COUNT_CHANGED, list);
            }
        });
        // Separate listener for feed channels: received messages are checked for null and then
        // ignored, and only read-status changes of a FeedChannel are forwarded.
        this.collectionManager.addHandler(this.feedChannelHandlerId, new GroupChannelHandler((ChannelCallback) null) {
            @Override
            public final void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
                Intrinsics.checkNotNullParameter(baseChannel, "channel");
                Intrinsics.checkNotNullParameter(baseMessage, "message");
            }

            @Override
            public final void onReadStatusUpdated(FeedChannel feedChannel) {
                Intrinsics.checkNotNullParameter(feedChannel, "channel");
                CollectionBase.this.onChannelEvent(CollectionEventSource.EVENT_READ_STATUS_UPDATED, feedChannel);
            }
        });
    }

    /**
     * Writes under lock so concurrent getLifecycle calls see either the old or the new state; no
     * transition order is enforced, so any state may follow any other.
     */
    public final void setLifecycle(CollectionState collectionState) {
        Intrinsics.checkNotNullParameter(collectionState, "collectionLifecycle");
        synchronized (this.lock) {
            Logger2.logDebugFormat(Intrinsics.stringPlus("set lifeCycle: ", collectionState));
            this.lifecycle = collectionState;
        }
    }

    /**
     * Guard for operations that need a fully initialized collection. INITIALIZED returns at once;
     * DISPOSED throws code 800600; CREATED and INITIALIZED_CACHE throw 800100; any other state
     * falls to default and returns without error. E.g. a collection that has only loaded its cache
     * gets 800100.
     */
    public final void checkInitialized() throws SendbirdException {
        if (!isInitialized()) {
            CollectionState state = getLifecycle();
            switch (state) {
                case DISPOSED:
                    throw new SendbirdException("Collection has been disposed.", 800600);
                case INITIALIZED_CACHE:
                case CREATED:
                    throw new SendbirdException("Collection has not been initialized.", 800100);
                default:
                    return;
            }
        }
    }

    /**
     * Removes the three registrations made by registerHandlers, using the same ids; dispose calls
     * it after marking the collection DISPOSED.
     */
    public void unregisterHandlers() {
        Logger2.logDebugFormat("unregister");
        this.context.connectionBroadcaster.unsubscribe(this.connectionHandlerId);
        this.collectionManager.removeHandler(this.channelHandlerId);
        this.collectionManager.removeHandler(this.feedChannelHandlerId);
    }

    /**
     * Reads under lock, pairing with the synchronized write in setLifecycle.
     */
    public final CollectionState getLifecycle() {
        CollectionState collectionState;
        synchronized (this.lock) {
            collectionState = this.lifecycle;
        }
        return collectionState;
    }

    /**
     * Same locked read, compared against DISPOSED.
     */
    public final boolean isDisposed() {
        return getLifecycle() == CollectionState.DISPOSED;
    }

    /**
     * Called by dispatchLeave when the signed-in user left, was banned from or declined a channel;
     * empty here beyond null checks, so subclasses override it to react.
     */
    public void onChannelLeft(CollectionEventSource collectionEventSource, BaseChannel baseChannel) {
        Intrinsics.checkNotNullParameter(collectionEventSource, "collectionEventSource");
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
    }

    /**
     * Receives the deleted channel's URL and type rather than a channel object; open channels
     * never reach it from the listener.
     */
    public void onChannelDeleted(CollectionEventSource collectionEventSource, String str, ChannelType channelType) {
        Intrinsics.checkNotNullParameter(collectionEventSource, "collectionEventSource");
        Intrinsics.checkNotNullParameter(str, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
    }

    /**
     * Catch-all hook for most channel callbacks, for leave events about other users and for feed
     * read-status updates; the CollectionEventSource tells them apart. Empty here.
     */
    public void onChannelEvent(CollectionEventSource collectionEventSource, BaseChannel baseChannel) {
        Intrinsics.checkNotNullParameter(collectionEventSource, "collectionEventSource");
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
    }

    /**
     * Batch hook, reached only from member-count changes in the listener.
     */
    public void onChannelsEvent(CollectionEventSource collectionEventSource, List<? extends BaseChannel> list) {
        Intrinsics.checkNotNullParameter(collectionEventSource, "collectionEventSource");
        Intrinsics.checkNotNullParameter(list, "channels");
    }

    /**
     * Required of every subclass; called on each connect reported by the broadcaster.
     */
    public abstract void onConnected();

    public abstract void onDisconnected();

    /**
     * Receives the cloned message, never a null one, from the listener.
     */
    public void onMessageReceived(CollectionEventSource collectionEventSource, BaseChannel baseChannel, BaseMessage baseMessage) {
        Intrinsics.checkNotNullParameter(collectionEventSource, "collectionEventSource");
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
    }

    /**
     * Gets the long value from the deletion callback, with no message object.
     */
    public void onMessageDeleted(CollectionEventSource collectionEventSource, BaseChannel baseChannel, long j) {
        Intrinsics.checkNotNullParameter(collectionEventSource, "collectionEventSource");
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
    }

    public void onMessageUpdated(CollectionEventSource collectionEventSource, BaseChannel baseChannel, List<? extends BaseMessage> list) {
        Intrinsics.checkNotNullParameter(collectionEventSource, "collectionEventSource");
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
    }

    /**
     * Optional hook with an empty default, unlike the abstract reconnect-success hook.
     */
    public void onReconnectStarted() {
    }

    /**
     * Required of every subclass; called when the broadcaster reports a successful reconnect.
     */
    public abstract void onReconnectSucceeded();
}
