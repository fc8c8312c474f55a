package app.executor;

/**
 * The executor a background work runtime hands its tasks to (MainThreadExecutor); it declares no
 * members.
 */
public interface TaskExecutor {
}
