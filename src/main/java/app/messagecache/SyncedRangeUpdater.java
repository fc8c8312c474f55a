/*
 * A one-argument function that, given a GroupChannel, builds a MessageChunk from the stored
 * oldest, latest and prevDone values and returns what updateSyncedRange returns.
 */
package app.messagecache;

import app.channel.GroupChannel;
import app.db.message.MessageChunk;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SyncedRangeUpdater extends Lambda implements Function1 {
    public final long oldest;
    public final long latest;
    public final boolean prevDone;

    public SyncedRangeUpdater(long oldest, long latest, boolean prevDone) {
        super(1);
        this.oldest = oldest;
        this.latest = latest;
        this.prevDone = prevDone;
    }

    @Override
    public Object invoke(Object o) {
        GroupChannel groupChannel = (GroupChannel) o;
        // A new chunk is built on each invoke. For example, oldest 100, latest 250 and prevDone
        // true give every channel passed in its own chunk (100, 250, true).
        return groupChannel.updateSyncedRange(new MessageChunk(this.oldest, this.latest, this.prevDone));
    }
}
