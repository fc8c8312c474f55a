// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package flowsteps;

import app.enrollment.BaseFlow;
import app.enrollment.FlowResult;

import bolts.Task;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.smmaJNI;

import recognizer.RecognizerConfig;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): the link after the steps' branches.
 */
public final class EnrollContinuation<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>> extends FlowContinuation<T, P, C> {

    public EnrollContinuation(BaseFlow<T, P, ?, C> flow) {
        super(flow);
    }
}
