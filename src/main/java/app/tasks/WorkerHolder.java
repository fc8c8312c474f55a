/*
 * Mutable holder for the Worker that the task classes execute.
 */
package app.tasks;

import contracts.WorkerHolderContract;
import worker.Worker;

public final class WorkerHolder implements WorkerHolderContract {

    public Worker worker;
}
