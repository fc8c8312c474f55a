/*
 * A one-argument function object that casts its argument to GroupChannel and returns that
 * channel's message chunk. INSTANCE holds no state, so one shared copy serves every caller.
 */
package app.sync;

import kotlin.jvm.functions.Function1;

import app.channel.GroupChannel;

import kotlin.jvm.internal.Lambda;

public final class GroupChannelExtractor extends Lambda implements Function1 {
    public static final GroupChannelExtractor INSTANCE = new GroupChannelExtractor();

    public GroupChannelExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // An argument that is not a GroupChannel fails here with a ClassCastException.
        GroupChannel it = (GroupChannel)o;
        return it.getMessageChunk();
    }
}
