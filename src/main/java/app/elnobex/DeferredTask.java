/*
 * Subclasses supply execute, and asFuture submits this task's resolver runnable to the background
 * executor, returning its pending result.
 */
package app.elnobex;

import ads.AdExecutors;
import ads.FutureResult;

public abstract class DeferredTask
{
    public final TaskRunnable resolver = new TaskRunnable(this, 0);

    public abstract void execute();

    public final FutureResult<?> asFuture()
    {
        return AdExecutors.background.submit(resolver);
    }
}
