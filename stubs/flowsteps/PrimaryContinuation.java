// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package flowsteps;

import app.enrollment.BaseFlow;
import app.enrollment.FlowResult;

import bolts.Task;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.smmaJNI;

import recognizer.RecognizerConfig;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): the first link: starts the native recogniser.
 */
public final class PrimaryContinuation<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>> extends FlowContinuation<T, P, C> {

    public PrimaryContinuation(BaseFlow<T, P, ?, C> flow) {
        super(flow);
    }

    @Override
    public Task<FlowResult> then(Task<FlowResult> task) {
        T recognizer = flow.state.recognizer;
        smmaJNI.MultiRecognizer_start(recognizer.multiPtr, recognizer);
        return super.then(task);
    }
}
