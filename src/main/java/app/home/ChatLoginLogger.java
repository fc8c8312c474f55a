/*
 * A singleton no-argument Kotlin function that writes an info-level "LOGIN" entry under the "CHAT"
 * log tag each time it is invoked, then returns Unit.
 */
package app.home;

import android.util.Log;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatLoginLogger extends Lambda implements Function0 {
    public static final ChatLoginLogger INSTANCE;

    @Override
    public final Object invoke() {
        Log.i("CHAT", "LOGIN");
        return Unit.INSTANCE;
    }

    static {
        ChatLoginLogger loginLogger = new ChatLoginLogger();
        INSTANCE = loginLogger;
    }

    public ChatLoginLogger() {
        super(0);
    }
}
