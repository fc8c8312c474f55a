// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package flowsteps;

import app.enrollment.BaseFlow;
import app.enrollment.FlowResult;

import bolts.Task;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.smmaJNI;

import recognizer.RecognizerConfig;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): the recogniser's own link of a flow: an
 * enroller's enrollment must be done, an authenticator must have an authentication result;
 * otherwise the link fails the chain.
 */
public abstract class RecognizerStep<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>> extends FlowContinuation<T, P, C> {

    public RecognizerStep(C flow) {
        super(flow);
    }

    @Override
    public Task<FlowResult> then(Task<FlowResult> task) {
        if (flow.state.abortResult != null) {
            return super.then(task);
        }
        T recognizer = flow.state.recognizer;
        if (recognizer instanceof com.veldenia.smma.MultiEnroller) {
            com.veldenia.smma.MultiEnroller enroller = (com.veldenia.smma.MultiEnroller) recognizer;
            if (!smmaJNI.MultiEnroller_isEnrollmentDone(enroller.multiPtr, enroller)) {
                return Task.forError(new IllegalStateException("enrollment not done"));
            }
        } else if (recognizer instanceof com.veldenia.smma.MultiAuthenticator) {
            com.veldenia.smma.MultiAuthenticator authenticator = (com.veldenia.smma.MultiAuthenticator) recognizer;
            if (!smmaJNI.MultiAuthenticator_hasAuthenticationResult(authenticator.multiPtr, authenticator)) {
                return Task.forError(new IllegalStateException("no authentication result"));
            }
        }
        return task;
    }
}
