/*
 * Shared one-argument callback that passes a Throwable to PaymentSourceLabelMapper.logError with
 * the label "CHAT ERR" and returns Unit.
 */
package com.welvolin.chat.channels;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import auth.register.PaymentSourceLabelMapper;

import kotlin.Unit;

public final class ChatErrorLogger extends Lambda implements Function1 {
    /**
     * Holds no state, so this single instance serves every caller.
     */
    public static final ChatErrorLogger instance = new ChatErrorLogger();

    public ChatErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object throwable) {
        PaymentSourceLabelMapper.logError((Throwable) throwable, "it", "CHAT ERR");
        return Unit.INSTANCE;
    }
}
