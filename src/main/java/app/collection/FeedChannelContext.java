/*
 * A channel context for feed channels that adds only its own label to the inherited text form.
 */
package app.collection;

import kotlin.jvm.internal.Intrinsics;

public final class FeedChannelContext extends BaseChannelContext {
    public FeedChannelContext(CollectionEventSource collectionEventSource) {
        super(collectionEventSource);
        Intrinsics.checkNotNullParameter(collectionEventSource, "collectionEventSource");
    }

    @Override
    public final String toString() {
        // Prefixes the base text, so log output shows which kind of context carried the event
        // source.
        return Intrinsics.stringPlus("FeedChannelContext() ", super.toString());
    }
}
