package app.view;

import app.events.FatalErrorHandler;

/**
 * Runs an action and hands any failure other than ThreadDeath to the fatal error handler
 * instead of letting it propagate.
 */
public final class SafeRunnable implements Runnable {
    public final Action task;

    public SafeRunnable(Action task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Action task = this.task;
        // ThreadDeath is rethrown so thread stopping still works. Every other Throwable goes to
        // FatalErrorHandler.disableOnError.
        try {
            task.execute();
        } catch (ThreadDeath ok) {
            throw ok;
        } catch (Throwable exception) {
            FatalErrorHandler.disableOnError(exception);
        }
    }
}
