/*
 * Base for recognition sessions that binds a flow (host) to the steps it watches and ends the
 * session through finishSession when work completes or fails. Subclasses pick which step callbacks
 * matter by overriding onFrame, onStopped or onError. The defaults only log at debug level, except
 * onError, which hands finishing to the callbackExecutor of the host. The providers list, filled
 * by the two-argument constructor, is what subclasses count against.
 */
package recognition.session;

import app.capture2.Step;

import app.enrollment.BaseFlow;
import app.enrollment.FlowResult;

import bolts.Continuation;
import bolts.Task;

import com.veldenia.smma.MultiRecognizer;

import recognizer.RecognizerConfig;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public abstract class Stepper<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>>
        implements Continuation<FlowResult, Task<FlowResult>>, Step.StepListener {
    public C host;
    public Logger logger;
    public ArrayList providers;

    public Stepper(C flow) {
        super();
        this.host = flow;
        this.logger = flow.log;
        this.providers = new ArrayList();
    }

    public Stepper(C flow, List<Step> providers) {
        this(flow);
        // addAll copies the elements, so later changes to the list of the caller don't change
        // providers.
        this.providers.addAll(providers);
    }

    @Override
    public Task<FlowResult> then(Task<FlowResult> task) {
        // As a task continuation, the completion of the flow task ends the session before the task
        // is handed on.
        this.finishSession();
        return task;
    }

    @Override
    public void onError(Step step, Step.StepResult result) {
        this.host.callbackExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                FlowResult flowResult = FlowResult.Error;
                Stepper.this.finishSession();
                throw null;
            }
        });
    }

    @Override
    public void onFrame() {
        this.logger.debug("Unexpected onRecognitionData {} ({}) {}", this.getClass().getSimpleName(), Thread.currentThread().getName(), "FACE");
    }

    @Override
    public void onStopped(Step step) {
        this.logger.debug("Unexpected onDataProviderReleased {} ({})", this.getClass().getSimpleName(), Thread.currentThread().getName());
    }

    // isCancelled() is called on a null task, so this always ends in a NullPointerException
    public final synchronized void finishSession() {
        ((Task) null).isCancelled();
        throw null;
    }
}
