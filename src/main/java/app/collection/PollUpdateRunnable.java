/*
 * Applies a poll update event to the matching message in a group channel message collection and
 * reports that message as updated only when the poll actually changed. It runs as a Runnable,
 * reading the event, collection and channel fixed at construction.
 */
package app.collection;

import app.channel.GroupChannel;
import app.message.model.BaseMessage;
import app.message.model.UserMessage;
import app.poll2.PollInfo;
import app.poll2.PollUpdateEvent;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PollUpdateRunnable implements Runnable {
    public final PollUpdateEvent event;
    public final GroupChannelMessageCollection collection;
    public final GroupChannel channel;

    @Override
    public final void run() {
        BaseMessageCollection target = (BaseMessageCollection)collection;
        PollUpdateEvent event = this.event;
        GroupChannel channel = this.channel;
        // The lookup is by the event's message id. A missing message, or one that is not a
        // UserMessage, ends the run with no effect.
        BaseMessage message = target.getMessageList().getByMessageId(event.getMessageId());
        UserMessage userMessage = null;

        if(message instanceof UserMessage) {
            userMessage = (UserMessage) message;
        }

        if(userMessage != null) {
            PollInfo pollInfo = userMessage.getPoll();
            boolean isPollUpdated = false;
            if(pollInfo != null) {
                // applyUpdateEvent returns whether the poll changed; a message without a poll
                // counts as unchanged.
                isPollUpdated = pollInfo.applyUpdateEvent(event);
            }

            if(isPollUpdated) {
                CollectionEventSource evenSource = CollectionEventSource.EVENT_POLL_UPDATED;
                // A one-element list is reported with the source EVENT_POLL_UPDATED.
                List messages = CollectionsKt.listOf(userMessage);

                target.onMessageUpdated2(evenSource, channel, messages);
            }
        }

    }

    public PollUpdateRunnable(GroupChannelMessageCollection collection, PollUpdateEvent event, GroupChannel channel) {
        this.collection = collection;
        this.event = event;
        this.channel = channel;
    }
}
