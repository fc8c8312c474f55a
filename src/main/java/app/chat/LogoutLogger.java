/*
 * Singleton no-argument Kotlin function that only writes the info log "LOGOUT" under tag "CHAT"
 * and returns Unit.
 */
package app.chat;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LogoutLogger extends Lambda implements Function0 {
    public static final LogoutLogger INSTANCE = new LogoutLogger();
    
    public LogoutLogger() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        Log.i("CHAT", "LOGOUT");
        return Unit.INSTANCE;
    }
}
