/*
 * Shared, stateless one-argument Kotlin function that calls GroupChannel.reset on the channel it
 * receives and returns Unit; the argument must be a GroupChannel or the cast throws.
 */
package app.messagecache;

import app.channel.GroupChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetGroupChannelLambda extends Lambda implements Function1 {
    public static final ResetGroupChannelLambda INSTANCE = new ResetGroupChannelLambda();

    public ResetGroupChannelLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        GroupChannel.reset((GroupChannel) p1);
        return Unit.INSTANCE;
    }
}
