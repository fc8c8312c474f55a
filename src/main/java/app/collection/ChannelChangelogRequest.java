/*
 * A one-argument callback that, when run, tells the captured collection to remove its own channel
 * and tags the removal as a channel-changelog event.
 */
package app.collection;

import kotlin.Unit;
import app.channel.BaseChannel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelChangelogRequest extends Lambda implements Function1 {

    public final BaseMessageCollection<BaseChannel> collection;

    @Override
    public final Object invoke(Object obj) {
        // The argument is only null-checked. The work acts on the collection captured at
        // construction, not on the one passed in.
        Intrinsics.checkNotNullParameter((BaseMessageCollection) obj, "it");
        BaseMessageCollection<BaseChannel> baseMessageCollection = this.collection;
        // The URL is read from the collection's channel at call time, not when the request is
        // built.
        baseMessageCollection.removeChannel(CollectionEventSource.CHANNEL_CHANGELOG, baseMessageCollection.getChannel().getUrl());
        return Unit.INSTANCE;
    }

    public ChannelChangelogRequest(BaseMessageCollection<BaseChannel> baseMessageCollection) {
        super(1);
        this.collection = baseMessageCollection;
    }
}
