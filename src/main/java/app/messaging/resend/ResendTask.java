/*
 * A Runnable that carries five untyped arguments and picks its work by kind. Kind 0 forwards them,
 * cast, to OidcSecurityUtil.a. Any other kind finishes a message send: it registers a failed group
 * message's pending copy with the auto-resender, or removes a canceled message locally and
 * broadcasts it, and then calls onFinished. The auto-resend path shares the resend queue and
 * resending flag held by the sender's MessageCache.
 */
package app.messaging.resend;

import kotlin.collections.CollectionsKt;
import androidx.camera.core.StringBuilderFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.facebook.internal.security.OidcSecurityUtil;

import kotlin.jvm.internal.Intrinsics;

import app.channel.BaseChannel;
import app.channel.ChannelType;

import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.log2.Logger2;
import app.log2.LogTag;

import app.message.model.BaseMessage;
import app.message.model.SendingStatus;

import app.db.message.MessageBroadcastAction;
import app.db.message.MessageCache;
import app.db.message.MessageSender;

public final class ResendTask implements Runnable {
    /**
     * Selects the branch in run: 0 for the OidcSecurityUtil call, any other value for message
     * handling.
     */
    public final int kind;
    /**
     * The slot types differ by kind; run casts them, so a mismatch fails with ClassCastException
     * at run time.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ResendTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        Object fifth = this.fifth;
        switch (kind) {
            case 0:
                OidcSecurityUtil.a((URL) first, (ObjectRef) second, (String) third, (ReentrantLock) fourth, (Condition) fifth);
                return;
            default:
                // Slots are the sent message, the sender, its pending copy (may be null), the
                // completion callback and the channel.
                BaseMessage baseMessage = (BaseMessage) first;
                MessageSender messageSender = (MessageSender) second;
                BaseMessage pendingMessage = (BaseMessage) third;
                Function0 onFinished = (Function0) fourth;
                BaseChannel baseChannel = (BaseChannel) fifth;
                // Each check throws, naming the parameter, if the sender, callback or channel is
                // null; the two messages are not checked.
                Intrinsics.checkNotNullParameter(messageSender, "this$0");
                Intrinsics.checkNotNullParameter(onFinished, "\u0024onFinished");
                Intrinsics.checkNotNullParameter(baseChannel, "\u0024channel");
                SendingStatus sendingStatus = baseMessage.getSendingStatus();
                // Stays true unless the pending copy is found not to be PENDING; it only feeds the
                // log line below.
                boolean registered = true;
                switch (sendingStatus) {
                    case FAILED: {
                        StringBuilder logBuilder = StringBuilderFactory.create("useCache: ");
                        logBuilder.append(messageSender.getContext().isCacheEnabled());
                        logBuilder.append(", channelType: ");
                        logBuilder.append(baseMessage.channelType);
                        logBuilder.append(", autoResendable: ");
                        logBuilder.append(baseMessage.isAutoResendable());
                        logBuilder.append(", hasParams: ");
                        logBuilder.append(baseMessage.getCreateParams() != null);
                        Logger2.debug(logBuilder.toString());
                        // Auto-resend applies only with caching on, a group channel and a message
                        // that allows it; otherwise the else branch clears the flag.
                        if (messageSender.getContext().isCacheEnabled() && baseMessage.channelType == ChannelType.GROUP
                                && baseMessage.isAutoResendable()) {
                            // Does nothing, not even logging, if this message is already
                            // registered or there is no pending copy.
                            if (!baseMessage.autoResendRegistered && pendingMessage != null) {
                                MessageCache messageCache = messageSender.getAutoResender();
                                Objects.requireNonNull(messageCache);
                                // A pending copy whose status has moved on from PENDING is not
                                // queued.
                                if (pendingMessage.getSendingStatus() != SendingStatus.PENDING) {
                                    registered = false;
                                } else {
                                    LinkedBlockingQueue queue = messageCache.resendQueue;
                                    boolean alreadyQueued;
                                    // The instanceof test always holds for a LinkedBlockingQueue,
                                    // so the scan runs only on a non-empty queue; an empty one
                                    // means not queued.
                                    if (!(queue instanceof Collection) || !queue.isEmpty()) {
                                        Iterator it = queue.iterator();
                                        while (true) {
                                            if (it.hasNext()) {
                                                // Duplicates match by request id, null-safe: with
                                                // ids A and B queued and a pending copy with B, the
                                                // scan stops at B and nothing is added.
                                                if (Intrinsics.areEqual(((BaseMessage) it.next()).getRequestId(),
                                                        pendingMessage.getRequestId())) {
                                                    alreadyQueued = true;
                                                    break;
                                                }
                                            } else {
                                                alreadyQueued = false;
                                                break;
                                            }
                                        }
                                    } else {
                                        alreadyQueued = false;
                                    }
                                    if (!alreadyQueued) {
                                        // Flag and status are set before the upsert so the stored,
                                        // observed copy already shows it as registered and
                                        // pending.
                                        pendingMessage.autoResendRegistered = true;
                                        pendingMessage.setSendingStatus(SendingStatus.PENDING);
                                        messageCache.channelManager.getMessageDataSource().upsertMessagesAndNotify(baseChannel,
                                                CollectionsKt.listOf(pendingMessage));
                                        Logger2.INSTANCE.log(LogTag.AUTO_RESENDER, "register new message");
                                        // Queued after the local upsert; a resend pass starts only
                                        // if the resending flag is true, otherwise the message
                                        // waits in the queue.
                                        messageCache.resendQueue.add(pendingMessage);
                                        Object online = messageCache.resending.get();
                                        // The flag is checked non-null before unboxing; a null
                                        // value throws here.
                                        Intrinsics.checkNotNullExpressionValue(online, "online.get()");
                                        if (((Boolean) online).booleanValue()) {
                                            messageCache.resendHeadAndRepeat();
                                        }
                                    }
                                }
                                Logger2.debug(Intrinsics.stringPlus("autoResendRegistered: ", registered));
                            }
                        } else {
                            // The registration flag is cleared; only group channels have the
                            // message written back and listeners notified.
                            baseMessage.autoResendRegistered = false;
                            if (baseMessage.channelType == ChannelType.GROUP) {
                                messageSender.getChannelManager().getMessageDataSource().upsertMessagesAndNotify(baseChannel,
                                        CollectionsKt.listOf(baseMessage));
                            }
                        }
                        break;
                    }
                    case CANCELED:
                        // A canceled message is deleted from local storage, then announced through
                        // a broadcast action carrying it.
                        messageSender.getChannelManager().getMessageDataSource().deleteLocalMessage(baseMessage);
                        messageSender.getChannelManager().broadcast(new MessageBroadcastAction(baseMessage));
                        break;
                    default:
                        break;
                }
                // Runs for every status, including those with no handling, once the branch above
                // finishes without throwing.
                onFinished.invoke();
                return;
        }
    }
}
