/*
 * Bundles one changelog result for group channels: lists of upserted, removed and pending
 * channels, plus a context tagged with the event source that produced them.
 */
package app.collection;

import app.channel.GroupChannel;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ChangelogBatch {
    /**
     * Unlike the other lists, this one is not final, so it can be replaced after construction.
     */
    public List<GroupChannel> pendingMessages;
    public final List<GroupChannel> removedMessages;
    public final GroupChannelContext sourceHolder;
    public final List<GroupChannel> upsertedMessages;

    public ChangelogBatch(CollectionEventSource collectionEventSource, List<GroupChannel> list, List<GroupChannel> list2, List<GroupChannel> list3) {
        Intrinsics.checkNotNullParameter(collectionEventSource, "source");
        this.upsertedMessages = list;
        this.removedMessages = list2;
        this.pendingMessages = list3;
        // Only the source must be non-null; the three lists are stored by reference and may be
        // null.
        this.sourceHolder = new GroupChannelContext(collectionEventSource);
    }
}
