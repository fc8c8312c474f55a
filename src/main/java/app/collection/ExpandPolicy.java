// Stand-in for a piece of the chat SDK (not served) that its copy in the tree names (see below).
package app.collection;

import app.channel.GroupChannel;
import app.db.message.MessageChunk;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the synced message chunk of a channel (ChannelCache.withChannel), the range a collection
 * may widen its limits to.
 */
public final class ExpandPolicy extends Lambda implements Function1 {

    public static final ExpandPolicy INSTANCE = new ExpandPolicy();

    @Override
    public final Object invoke(Object value) {
        MessageChunk chunk = ((GroupChannel) value).getMessageChunk();
        return chunk;
    }

    public ExpandPolicy() {
        super(1);
    }
}
