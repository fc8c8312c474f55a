// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package tasks;

import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): task helpers of the recogniser flows:
 * a chain of continuations run one after another on success, and the join of parallel branches.
 */
public final class TaskUtils {

    public interface TaskCombiner<R> {
        R merge(Map<Task<R>, R> results);
    }

    @SuppressWarnings("unchecked")
    public static <R> Task<R> chain(Task<R> previous, List<? extends Continuation> steps, Executor executor) {
        Task<R> task = previous;
        for (Continuation step : steps) {
            task = task.onSuccessTask((Continuation<R, Task<R>>) step, executor);
        }
        return task;
    }

    /** Waits for every branch; a failed branch fails the join, else the combiner merges the results. */
    public static <R> Task<R> combine(final List<Task<R>> branches, final TaskCombiner<R> combiner) {
        return Task.whenAll(new ArrayList<Task<R>>(branches)).onSuccess(new Continuation<Void, R>() {
            @Override
            public R then(Task<Void> task) {
                Map<Task<R>, R> results = new LinkedHashMap<>();
                for (Task<R> branch : branches) {
                    results.put(branch, branch.getResult());
                }
                return combiner.merge(results);
            }
        });
    }
}
