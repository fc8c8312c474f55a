/*
 * Thread factory that gives every thread it creates the same fixed dispatcher name.
 */
package app.call;

import java.util.concurrent.ThreadFactory;

public final class DispatcherThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "Apollo Dispatcher");
    }
}
