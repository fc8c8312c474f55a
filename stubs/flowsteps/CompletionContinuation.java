// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package flowsteps;

import app.enrollment.BaseFlow;
import app.enrollment.FlowResult;

import bolts.Task;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.smmaJNI;

import recognizer.RecognizerConfig;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): hands the flow's result to its completion
 * callbacks (the recogniser screen, its overlay, its activity).
 */
public final class CompletionContinuation<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>> extends FlowContinuation<T, P, C> {

    public CompletionContinuation(BaseFlow<T, P, ?, C> flow) {
        super(flow);
    }

    @Override
    public Task<FlowResult> then(Task<FlowResult> task) {
        FlowResult result = task.isFaulted() || task.isCancelled() ? FlowResult.Error : task.getResult();
        for (BaseFlow.FlowStep<T, P> callback : flow.completionCallbacks) {
            callback.onRecognitionSessionFinished(result);
        }
        return Task.forResult(result);
    }
}
