/*
 * Packs three untyped arguments and an integer kind into one Runnable, so several unrelated
 * deferred tasks share a class. run casts the arguments according to kind, and a mismatched
 * pairing fails with ClassCastException. Kind 0 forwards a surface-prepared event to a wrapped
 * session state callback. Kind 1 applies a poll vote to a cached message. Any other kind runs one
 * channel sync pass and then drops its sort order from the manager's running set.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;
import android.view.Surface;

import com.sendbird.android.exception.SendbirdException;

import app.channel.GroupChannel;
import app.channel2.ChannelSyncManager;
import app.channel2.SyncPreferenceCallback;
import app.collection.BaseMessageCollection;
import app.collection.CollectionEventSource;
import app.collection.GroupChannelMessageCollection;
import app.log2.LogTag;
import app.log2.Logger2;
import app.message.model.BaseMessage;
import app.message.model.UserMessage;
import app.poll2.PollInfo;
import app.poll2.PollVoteEvent;
import app.channel.query.ChannelListOrder;
import app.sync.ChannelSync;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments are first, second, third, then kind; callers must supply the types that run casts
     * to for that kind.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraApi.SessionStateCallbackProxy callbackProxy = (CameraApi.SessionStateCallbackProxy) this.first;
                CameraCaptureSession session = (CameraCaptureSession) this.second;
                Surface surface = (Surface) this.third;
                callbackProxy.callback.onSurfacePrepared(session, surface);
                return;
            case 1:
                BaseMessageCollection baseMessageCollection = (GroupChannelMessageCollection) this.first;
                PollVoteEvent event = (PollVoteEvent) this.second;
                GroupChannel channel = (GroupChannel) this.third;
                Intrinsics.checkNotNullParameter(baseMessageCollection, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                Intrinsics.checkNotNullParameter(channel, "$channel");
                // The voted message is looked up in the collection's cached list; if it is not
                // loaded or is not a UserMessage, the vote is dropped without notice.
                BaseMessage message = baseMessageCollection.getMessageList().getByMessageId(event.getMessageId());
                UserMessage userMessage = null;
                if (message != null) {
                    userMessage = (UserMessage) (!(message instanceof UserMessage) ? null : message);
                }
                if (userMessage != null) {
                    PollInfo poll = userMessage.getPoll();
                    // Listeners hear of the update only when the message has a poll and
                    // applyVoteEvent returns true.
                    if (poll != null ? poll.applyVoteEvent(event) : false) {
                        baseMessageCollection.onMessageUpdated2(CollectionEventSource.EVENT_POLL_VOTED, channel, CollectionsKt.listOf(userMessage));
                    }
                }
                return;
            default:
                ChannelSync channelSync = (ChannelSync) this.first;
                ChannelSyncManager syncManager = (ChannelSyncManager) this.second;
                ChannelListOrder order = (ChannelListOrder) this.third;
                Intrinsics.checkNotNullParameter(channelSync, "$channelSync");
                Intrinsics.checkNotNullParameter(syncManager, "this$0");
                Intrinsics.checkNotNullParameter(order, "$order");
                try {
                    channelSync.run(new SyncPreferenceCallback(syncManager, order, channelSync));
                    syncManager.setSyncCompleted(order);
                    Logger2.debug(LogTag.CHANNEL_SYNC, Intrinsics.stringPlus("channelSync done: ", order));
                } catch (SendbirdException e2) {
                    Logger2.debug(LogTag.CHANNEL_SYNC, "channelSync interrupted: " + order + ", e: " + Log.getStackTraceString(e2));
                } finally {
                    syncManager.createChannelSync(channelSync.query);
                    synchronized (syncManager) {
                        syncManager.runningQuerySyncOrders.remove(order);
                    }
                }
                return;
        }
    }
}
