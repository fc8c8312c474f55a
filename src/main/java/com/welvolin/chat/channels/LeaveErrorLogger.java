package com.welvolin.chat.channels;

import lambdas.LambdaBase;
import functions.BroadcastFunction;

import auth.register.PaymentSourceLabelMapper;

import lang.Unit;

/**
 * Shared stateless logger for failures when leaving a channel.
 */
public final class LeaveErrorLogger extends LambdaBase implements BroadcastFunction {
    public static final LeaveErrorLogger instance = new LeaveErrorLogger();

    public LeaveErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object throwable) {
        PaymentSourceLabelMapper.logError((Throwable) throwable, "it", "Leave error");
        return Unit.INSTANCE;
    }
}
