// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package flowsteps;

import app.enrollment.BaseFlow;
import app.enrollment.FlowResult;

import bolts.Task;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.smmaJNI;

import recognizer.RecognizerConfig;

import java.util.ArrayList;
import java.util.List;

import step.Step;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): works out the flow's result from its
 * steps: the abort asked for, else MediaUnavailable when no step had its media, Error when the
 * chain or a step failed, else Completed. The flow's state keeps it.
 */
public final class StepsResultContinuation<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>> extends FlowContinuation<T, P, C> {
    public final ArrayList<Step> steps = new ArrayList<>();

    public StepsResultContinuation(BaseFlow<T, P, ?, C> flow, List<Step> steps) {
        super(flow);
        this.steps.addAll(steps);
    }

    @Override
    public Task<FlowResult> then(Task<FlowResult> task) {
        FlowResult result;
        int unavailable = 0;
        boolean failed = task.isFaulted() || task.isCancelled();
        for (Step step : steps) {
            if (step.result == Step.StepResult.UNAVAILABLE) {
                unavailable++;
            } else if (step.result != Step.StepResult.SUCCESS) {
                failed = true;
            }
        }
        if (flow.state.abortResult != null) {
            result = flow.state.abortResult;
        } else if (unavailable > 0 && unavailable == steps.size()) {
            result = FlowResult.MediaUnavailable;
        } else if (failed) {
            result = FlowResult.Error;
        } else {
            result = FlowResult.Completed;
        }
        flow.state.result = result;
        return Task.forResult(result);
    }
}
