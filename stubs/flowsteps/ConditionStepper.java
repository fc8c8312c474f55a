// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package flowsteps;

import app.enrollment.BaseFlow;
import app.enrollment.FlowResult;

import bolts.Task;

import com.veldenia.smma.MultiRecognizer;

import recognizer.RecognizerConfig;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): the conditions' branch of a flow: it
 * ends with the abort the flow was asked for before its steps, if any.
 */
public final class ConditionStepper<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>>
        extends Stepper<T, P, C> {

    public ConditionStepper(BaseFlow<T, P, ?, C> flow) {
        super(flow);
    }

    @Override
    public Task<FlowResult> then(Task<FlowResult> task) {
        FlowResult abort = flow.state.abortResult;
        return abort != null ? Task.forResult(abort) : task;
    }
}
