/*
 * Mutable holder of a Worker behind the WorkerListenerContract interface.
 */
package app.tasks;

import contracts.WorkerListenerContract;
import worker.Worker;

public final class WorkerListenerHolder implements WorkerListenerContract {

    public Worker worker;
}
