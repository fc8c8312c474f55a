package com.welvolin.chat.channels;

import lambdas.LambdaBase;
import functions.BroadcastFunction;

import auth.register.PaymentSourceLabelMapper;

import lang.Unit;

/**
 * Shared stateless logger for search stream errors, tagged "SEARCH ERR".
 */
public final class SearchErrorLogger extends LambdaBase implements BroadcastFunction {
    public static final SearchErrorLogger instance = new SearchErrorLogger();

    public SearchErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object throwable) {
        PaymentSourceLabelMapper.logError((Throwable) throwable, "it", "SEARCH ERR");
        return Unit.INSTANCE;
    }
}
