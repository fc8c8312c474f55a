/*
 * Defers one of two jobs behind a Callable, picked by kind. Kind 0 runs
 * ExploreCarsRepositoryImpl.runIndexSearch on an Index and a Query. Any other kind reports a
 * SendbirdException to the current state of a ConnectionStateManager.
 */
package com.welvolin.explore_car.data;

import com.sendbird.android.exception.SendbirdException;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.connection.ConnectionStateManager;

import search.Index;
import search.Query;

public final class ExploreCarsTask implements Callable {
    /**
     * Holds the Index or the ConnectionStateManager, depending on kind; second holds the Query or
     * the exception.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    public ExploreCarsTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return ExploreCarsRepositoryImpl.runIndexSearch((Index) this.first,
                        (Query) this.second);
            default:
                ConnectionStateManager connectionStateManager = (ConnectionStateManager) this.first;
                SendbirdException sendbirdException = (SendbirdException) this.second;
                Intrinsics.checkNotNullParameter(connectionStateManager, "this$0");
                Intrinsics.checkNotNullParameter(sendbirdException, "$e");
                // The state is fetched from stateRef when the task runs, not when it is built, so
                // whichever state is current then gets the error.
                connectionStateManager.stateRef.get().onSessionError(connectionStateManager,
                        sendbirdException);
                return Unit.INSTANCE;
        }
    }
}
