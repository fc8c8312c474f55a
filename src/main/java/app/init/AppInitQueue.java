package app.init;

import functions.BroadcastFunction;

import android.app.Application;

import java.util.concurrent.ConcurrentLinkedQueue;

import core.Unit;

public final class AppInitQueue {
    public static final AppInitQueue INSTANCE = null;
    /**
     * Thread-safe queue of callbacks that each take the Application; producers may add from any
     * thread without locking.
     */
    public static final ConcurrentLinkedQueue<BroadcastFunction<Application, Unit>> pendingInits = new ConcurrentLinkedQueue<>();
}
