// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package flowsteps;

import app.enrollment.BaseFlow;
import app.enrollment.FlowResult;

import bolts.Task;

import com.veldenia.smma.MultiRecognizer;

import java.util.List;

import recognizer.RecognizerConfig;

import step.Step;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): the first link of the steps' branch: it
 * clears the results of the flow's steps from an earlier run.
 */
public final class InitialStepper<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>>
        extends Stepper<T, P, C> {

    public InitialStepper(BaseFlow<T, P, ?, C> flow, List<Step> steps) {
        super(flow, steps);
    }

    @Override
    public Task<FlowResult> then(Task<FlowResult> task) {
        for (Step step : steps) {
            step.result = null;
        }
        return task;
    }
}
