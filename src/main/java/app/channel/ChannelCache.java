/*
 * Lets callers run group-channel logic on any BaseChannel by choosing the GroupChannel behind it
 * according to the channel's type.
 */
package app.channel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelCache {
    // Runs the block on the group channel behind a group or feed channel; other types give null.
    public static final <T> T withChannel(BaseChannel baseChannel, Function1<? super GroupChannel, ? extends T> broadcastFunction) {
        Intrinsics.checkNotNull(baseChannel, "<this>");
        Intrinsics.checkNotNull(broadcastFunction, "block");
        // Dispatch follows getType(), not the runtime class. A FEED channel yields its wrapped
        // groupChannel, so group logic also reaches feeds. OPEN and any other type skip the block
        // and return null, so callers must handle null.
        ChannelType channelType = baseChannel.getType();
        Object result;
        switch (channelType) {
            case GROUP:
                result = broadcastFunction.invoke((GroupChannel) baseChannel);
                break;
            case FEED:
                result = broadcastFunction.invoke(((FeedChannel) baseChannel).groupChannel);
                break;
            default:
                result = null;
                break;
        }
        // This cast is unchecked; whatever the block returned passes through unchanged.
        return (T) result;
    }
}
