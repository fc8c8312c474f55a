// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package flowsteps;

import app.enrollment.BaseFlow;
import app.enrollment.FlowResult;

import bolts.Task;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.smmaJNI;

import recognizer.RecognizerConfig;

import step.Step;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): the last link, run whatever came before:
 * stops the steps and the native recogniser.
 */
public final class FinishContinuation<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>> extends FlowContinuation<T, P, C> {

    public FinishContinuation(BaseFlow<T, P, ?, C> flow) {
        super(flow);
    }

    @Override
    public Task<FlowResult> then(Task<FlowResult> task) {
        for (Step step : flow.steps) {
            step.stop();
        }
        T recognizer = flow.state.recognizer;
        if (recognizer.multiPtr != 0) {
            smmaJNI.MultiRecognizer_stop(recognizer.multiPtr, recognizer);
        }
        return task;
    }
}
