/*
 * Holds a shared, thread-safe queue of callbacks that each take the Application; INSTANCE is
 * declared null.
 */
package app.init;

import kotlin.jvm.functions.Function1;

import android.app.Application;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;

public final class AppInitQueue {
    public static final AppInitQueue INSTANCE = null;
    public static final ConcurrentLinkedQueue<Function1<Application, Unit>> pendingInits = new ConcurrentLinkedQueue<>();
}
