package support.chat;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared error handler for the messages stream. It logs the failure only, so the adapter keeps
 * whatever messages it already has.
 */
public final class LogMessagesError extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final LogMessagesError INSTANCE = new LogMessagesError();

    @Override
    public final Unit invoke(Throwable error) {
        Log.e("Load Message Err", error.toString());
        return Unit.INSTANCE;
    }

    public LogMessagesError() {
        super(1);
    }
}
