// Stand-in for the chat SDK's (not served) type that app.tasks.WorkerListenerHolder is handed out as,
// like contracts.WorkerHolderContract for WorkerHolder; callers reach its worker through the holder.
package contracts;

public interface WorkerListenerContract {
}
