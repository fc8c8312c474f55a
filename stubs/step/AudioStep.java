// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package step;

import bolts.Task;

import state.FlowState;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): the voice step. No microphone source
 * is built in, so the step reports its media unavailable.
 */
public class AudioStep extends Step {

    @Override
    public int kind() {
        return 1;
    }

    @Override
    public Task<StepResult> run(FlowState<?, ?> state, StepListener listener) {
        listener.onStarted();
        result = StepResult.UNAVAILABLE;
        listener.onProgress(this, result);
        listener.onFinished(this);
        return Task.forResult(result);
    }
}
