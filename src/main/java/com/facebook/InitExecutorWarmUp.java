package com.facebook;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Lambdas R8 merged into one class; only the member the callers use: the chat client's init
 * executor's first task.
 */
public final class InitExecutorWarmUp {

    private InitExecutorWarmUp() {
    }

    /**
     * Queued first on a new init executor (ChatCore.initialize): it starts the executor's single
     * thread before the init work is queued behind it, and does nothing else.
     */
    public static final Callable<Unit> TASK = () -> Unit.INSTANCE;
}
