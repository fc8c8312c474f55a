/*
 * Hands one worker-thread action, an ActionTask over a fresh ActionProvider, to a newly obtained
 * orchestrator and runs it. SessionStateConsumer passes this task to a debounce on the
 * session-start path.
 */
package app.delegate;

import com.instabug.library.internal.orchestrator.ActionsOrchestrator;

import java.util.Objects;

import actions.WorkerAction;
import providers.ActionProvider;
import tasks.ActionTask;

public final class ActionsOrchestratorTask implements Runnable {
    public final SessionStateConsumer sessionStateConsumer;

    public ActionsOrchestratorTask(SessionStateConsumer sessionStateConsumer) {
        this.sessionStateConsumer = sessionStateConsumer;
    }

    @Override
    public final void run() {
        // Throws NullPointerException before anything is queued if the consumer's delegate is
        // null.
        Objects.requireNonNull(sessionStateConsumer.sdk);
        ActionsOrchestrator.obtainOrchestrator()
                .addWorkerThreadAction(new WorkerAction(new ActionTask(new ActionProvider())))
                .orchestrate();
    }
}
