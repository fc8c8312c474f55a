/*
 * Shared one-argument callback that passes a Throwable to PaymentSourceLabelMapper.logError with
 * the label "Leave error" and returns Unit.
 */
package com.welvolin.chat.channels;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import auth.register.PaymentSourceLabelMapper;

import kotlin.Unit;

public final class LeaveErrorLogger extends Lambda implements Function1 {
    public static final LeaveErrorLogger instance = new LeaveErrorLogger();

    public LeaveErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object throwable) {
        // An argument that is not a Throwable fails the cast with ClassCastException before
        // anything is logged.
        PaymentSourceLabelMapper.logError((Throwable) throwable, "it", "Leave error");
        return Unit.INSTANCE;
    }
}
