package com.welvolin.chat.channels;

import lambdas.LambdaBase;
import functions.BroadcastFunction;

import auth.register.PaymentSourceLabelMapper;

import lang.Unit;

/**
 * Shared stateless logger for chat stream errors, tagged "CHAT ERR".
 */
public final class ChatErrorLogger extends LambdaBase implements BroadcastFunction {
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
