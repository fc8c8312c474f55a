/*
 * Behaves exactly like ResetGroupChannelLambda: its single shared instance casts the argument to
 * GroupChannel, calls GroupChannel.reset on it and returns Unit for Kotlin callers.
 */
package app.messagecache;

import app.channel.GroupChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetGroupChannelNamedLambda extends Lambda implements Function1 {
    public static final ResetGroupChannelNamedLambda INSTANCE = new ResetGroupChannelNamedLambda();

    public ResetGroupChannelNamedLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        GroupChannel.reset((GroupChannel) p1);
        return Unit.INSTANCE;
    }
}
