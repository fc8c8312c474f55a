// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package flowsteps;

import app.enrollment.BaseFlow;
import app.enrollment.FlowResult;

import bolts.Continuation;
import bolts.Task;

import com.veldenia.smma.MultiRecognizer;

import recognizer.RecognizerConfig;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): a link of a recogniser flow's task chain
 * over the flow; once an abort was asked for, a link passes the abort's result on.
 */
public abstract class FlowContinuation<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>>
        implements Continuation<FlowResult, Task<FlowResult>> {
    public final BaseFlow<T, P, ?, C> flow;

    public FlowContinuation(BaseFlow<T, P, ?, C> flow) {
        this.flow = flow;
    }

    @Override
    public Task<FlowResult> then(Task<FlowResult> task) {
        FlowResult abort = flow.state.abortResult;
        return abort != null ? Task.forResult(abort) : task;
    }
}
