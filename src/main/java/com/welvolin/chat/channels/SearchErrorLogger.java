/*
 * Shared one-argument callback that passes a Throwable to PaymentSourceLabelMapper.logError with
 * the label "SEARCH ERR" and returns Unit.
 */
package com.welvolin.chat.channels;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import auth.register.PaymentSourceLabelMapper;

import kotlin.Unit;

public final class SearchErrorLogger extends Lambda implements Function1 {
    public static final SearchErrorLogger instance = new SearchErrorLogger();

    public SearchErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object throwable) {
        // The cast fails with ClassCastException for any non-Throwable argument. The return value
        // is always Unit.
        PaymentSourceLabelMapper.logError((Throwable) throwable, "it", "SEARCH ERR");
        return Unit.INSTANCE;
    }
}
