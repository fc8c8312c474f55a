/*
 * Helpers for Bolts tasks. One chains success continuations in sequence; the other waits for a
 * group of tasks and merges their results. whenAllResults attaches a continuation to each task
 * that records errors under a shared lock and counts down. The last task to finish completes a
 * gate task with one error, an AggregateException, cancellation, or success. Only on success does
 * the combiner receive a map from each task to its result.
 */
package tasks2;

import bolts.AggregateException;
import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskUtils
{
    public interface TaskCombiner<T> {
        T merge(Map<Task<T>, T> results);
    }

    /**
     * Each step runs only if the one before it succeeded, so a failure or cancellation skips the
     * remaining steps and passes through. An empty collection returns start unchanged.
     */
    public static <T> Task<T> chainSuccessTasks(Task<T> start, Collection<Continuation> straightForward, Executor executor) {
        for (Continuation c: straightForward) {
            start = start.onSuccessTask(c, executor);
        }
        return start;
    }

    public static <T> Task<T> whenAllResults(final Collection<? extends Task<T>> tasks, final TaskCombiner<T> combiner) {
        // Empty input resolves at once to null without calling the combiner.
        if (tasks.size() == 0) {
            return Task.forResult(null);
        }

        final Object lock = new Object();
        final Task<T>.TaskCompletionSource errorSource = Task.create();
        final ArrayList<Exception> errors  = new ArrayList<>();
        final ArrayList<T> results = new ArrayList<>();
        final AtomicInteger remaining = new AtomicInteger(tasks.size());
        final AtomicBoolean isCancelled = new AtomicBoolean(false);

        for (Task<T> t : tasks) {
            t.continueWith(new bolts.Continuation<T, Void>() {
                @Override
                public Void then(Task<T> task) {
                    if (task.isCancelled()) {
                        isCancelled.set(true);
                    } else if (task.isFaulted()) {
                        synchronized (lock) {
                            errors.add(task.getError());
                        }
                    } else {
                        synchronized (lock) {
                            results.add(task.getResult());
                        }
                    }

                    // decrementAndGet lets only the last finishing continuation settle the gate.
                    // Errors are checked before cancellation, so one faulted task plus one
                    // cancelled task yields the error.
                    if (remaining.decrementAndGet() == 0) {
                        if (errors.size() > 0) {
                            // One failure is passed through unwrapped; two or more are wrapped
                            // together in an AggregateException.
                            errorSource.trySetError(errors.size() == 1 ? errors.get(0) : new AggregateException(errors));
                        } else if (isCancelled.get()) {
                            errorSource.trySetCancelled();
                        } else {
                            errorSource.trySetResult(null);
                        }
                    }

                    return null;
                }
            });
        }


        // onSuccess runs only when every task succeeded, so getResult is safe on each task. Errors
        // and cancellation pass through without calling the combiner.
        return errorSource.getTask().onSuccess(new Continuation<T, T>() {
            @Override
            public T then(Task<T> task) {
                // Insertion order follows the collection's iteration order. A task that appears
                // twice collapses to a single key.
                Map<Task<T>, T> merged = new LinkedHashMap<>();
                for (Task<T> t : tasks) {
                    merged.put(t, t.getResult());
                }
                return combiner.merge(merged);
            }
        });
    }
}
