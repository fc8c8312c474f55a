package app.home;

import be0.l_2;

import auth.register.PaymentSourceLabelMapper;

import nd0.n_2;

/**
 * Shared single instance; super(1) marks a one-argument function. The argument must be a
 * Throwable, or the cast throws ClassCastException.
 */
public final class ChatErrorLogger extends l_2 implements ae0.l_2 {
    public static final ChatErrorLogger INSTANCE;

    @Override
    public final Object invoke(Object it) {
        PaymentSourceLabelMapper.logError((Throwable) it, "it", "CHAT ERR");
        return n_2.a;
    }

    static {
        ChatErrorLogger logger = new ChatErrorLogger();
        INSTANCE = logger;
    }

    public ChatErrorLogger() {
        super(1);
    }
}
