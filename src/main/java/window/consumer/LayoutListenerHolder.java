/*
 * Holds the t_2 and the Executor given at construction, both final, plus a public callback and job
 * that stay null until assigned. Callback2 declares no methods.
 */
package window.consumer;

import androidx.window.layout.t_2;

import java.util.concurrent.Executor;

import qg0.h1_2;

public final class LayoutListenerHolder {
    public final t_2 layoutInfoTracker;
    public final Executor executor;
    public Callback2 callback;

    public h1_2 job;

    public LayoutListenerHolder(t_2 layoutInfoTracker, Executor executor) {
        this.layoutInfoTracker = layoutInfoTracker;
        this.executor = executor;
    }

    public interface Callback2 {}
}
