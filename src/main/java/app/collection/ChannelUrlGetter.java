/*
 * Stateless Kotlin Function1 that maps a GroupChannel to its getMessageChunk() value; the shared
 * INSTANCE is reused wherever this mapping is passed, and a null argument fails the non-null
 * check.
 */
package app.collection;

import app.channel.GroupChannel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelUrlGetter extends Lambda implements Function1 {
    public static final ChannelUrlGetter INSTANCE;

    static {
        INSTANCE = new ChannelUrlGetter();
    }

    @Override
    public final Object invoke(Object o) {
        GroupChannel channel = (GroupChannel) o;
        Intrinsics.checkNotNullParameter(channel, "it");
        return channel.getMessageChunk();
    }

    public ChannelUrlGetter() {
        super(1);
    }
}
