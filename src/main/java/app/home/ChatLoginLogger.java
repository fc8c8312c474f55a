package app.home;

import android.util.Log;

import be0.l_2;

import nd0.n_2;

/**
 * Shared single instance; super(0) marks a no-argument function that only logs a chat login.
 */
public final class ChatLoginLogger extends l_2 implements ae0.a_2 {
    public static final ChatLoginLogger INSTANCE;

    @Override
    public final Object invoke() {
        Log.i("CHAT", "LOGIN");
        return n_2.a;
    }

    static {
        ChatLoginLogger loginLogger = new ChatLoginLogger();
        INSTANCE = loginLogger;
    }

    public ChatLoginLogger() {
        super(0);
    }
}
