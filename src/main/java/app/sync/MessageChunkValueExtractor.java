/*
 * Reads a GroupChannel's current message chunk as a one-argument function through one shared
 * instance, leaving sync state untouched; any other argument type fails the cast.
 */
package app.sync;

import app.channel.GroupChannel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MessageChunkValueExtractor extends Lambda implements Function1 {
    public static final MessageChunkValueExtractor instance = new MessageChunkValueExtractor();

    public MessageChunkValueExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        GroupChannel groupChannel = (GroupChannel) o;
        return groupChannel.getMessageChunk();
    }
}
