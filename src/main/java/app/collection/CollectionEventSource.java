/*
 * Lists where collection updates come from. Each source is flagged with whether it arrived as a
 * live event. The changelog, fill and local message-state sources carry false, and every EVENT_
 * source carries true.
 */
package app.collection;

public enum CollectionEventSource {
    /**
     * Changelog and fill results are not live events, so these four sources carry false.
     */
    MESSAGE_CHANGELOG(false),
    MESSAGE_FILL(false),
    CHANNEL_CHANGELOG(false),
    POLL_CHANGELOG(false),
    EVENT_MESSAGE_SENT(true),
    EVENT_MESSAGE_RECEIVED(true),
    EVENT_MESSAGE_UPDATED(true),
    EVENT_MESSAGE_DELETED(true),
    /**
     * Local changes to a message's sending state are also flagged false, even though they change
     * the collection.
     */
    LOCAL_MESSAGE_PENDING_CREATED(false),
    LOCAL_MESSAGE_FAILED(false),
    LOCAL_MESSAGE_CANCELED(false),
    LOCAL_MESSAGE_RESEND_STARTED(false),
    EVENT_REACTION_UPDATED(true),
    EVENT_THREAD_INFO_UPDATED(true),
    EVENT_POLL_UPDATED(true),
    EVENT_POLL_VOTED(true),
    EVENT_MENTION(true),
    EVENT_CHANNEL_CHANGED(true),
    EVENT_CHANNEL_MEMBER_COUNT_CHANGED(true),
    EVENT_CHANNEL_FROZEN(true),
    EVENT_CHANNEL_UNFROZEN(true),
    EVENT_CHANNEL_HIDDEN(true),
    EVENT_CHANNEL_DELETED(true),
    EVENT_CHANNEL_METADATA_CREATED(true),
    EVENT_CHANNEL_METADATA_UPDATED(true),
    EVENT_CHANNEL_METADATA_DELETED(true),
    EVENT_CHANNEL_METACOUNTER_CREATED(true),
    EVENT_CHANNEL_METACOUNTER_UPDATED(true),
    EVENT_CHANNEL_METACOUNTER_DELETED(true),
    EVENT_OPERATOR_UPDATED(true),
    EVENT_TYPING_STATUS_UPDATED(true),
    EVENT_DELIVERY_STATUS_UPDATED(true),
    EVENT_READ_STATUS_UPDATED(true),
    EVENT_USER_RECEIVED_INVITATION(true),
    EVENT_USER_DECLINED_INVITATION(true),
    EVENT_USER_JOINED(true),
    EVENT_USER_MUTED(true),
    EVENT_USER_UNMUTED(true),
    EVENT_USER_LEFT(true),
    EVENT_USER_BANNED(true),
    EVENT_USER_UNBANNED(true),
    EVENT_PINNED_MESSAGE_UPDATED(true);

    /**
     * Fixed for each constant. Read through isFromEvent to tell event-driven updates apart from
     * changelog, fill and local ones.
     */
    private final boolean isFromEvent;

    CollectionEventSource(boolean isFromEvent) {
        this.isFromEvent = isFromEvent;
    }

    public final boolean isFromEvent() {
        return this.isFromEvent;
    }
}
