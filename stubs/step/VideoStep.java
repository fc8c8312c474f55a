// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package step;

import android.content.Context;

import bolts.Task;

import camera.CameraView;

import java.util.concurrent.Executor;

import processing.FrameProcessor;

import state.FlowState;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): the face step. It hands each camera
 * frame (on the recogniser's executor) to the frame processor until the recogniser says the face
 * session is done, or the flow is aborted; without a camera source its media is unavailable.
 */
public class VideoStep extends Step {
    public final Context context;
    public final CameraView cameraView;
    public final Executor executor;
    public final FrameProcessor processor;

    public VideoStep(Context context, CameraView cameraView, Executor executor, FrameProcessor processor) {
        this.context = context;
        this.cameraView = cameraView;
        this.executor = executor;
        this.processor = processor;
    }

    @Override
    public int kind() {
        return 2;
    }

    @Override
    public Task<StepResult> run(final FlowState<?, ?> state, final StepListener listener) {
        final Task<StepResult>.TaskCompletionSource done = Task.create();
        listener.onStarted();
        boolean started = cameraView.start(new CameraView.FrameCallback() {
            @Override
            public void onFrame(final byte[] frame, final int width, final int height) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            return;
                        }
                        if (state.abortResult != null) {
                            finish(StepResult.ABORTED, listener, done);
                        } else if (processor.process(state.recognizer, frame, width, height)) {
                            finish(StepResult.SUCCESS, listener, done);
                        }
                    }
                });
            }
        });
        if (!started) {
            finish(StepResult.UNAVAILABLE, listener, done);
        }
        return done.getTask();
    }

    final void finish(StepResult stepResult, StepListener listener, Task<StepResult>.TaskCompletionSource done) {
        result = stepResult;
        cameraView.stop();
        listener.onProgress(this, stepResult);
        listener.onFinished(this);
        done.trySetResult(stepResult);
    }

    @Override
    public void stop() {
        cameraView.stop();
    }
}
