// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package app.capture2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): a media provider as the recogniser's
 * sessions (recognition.session) hear it: its kind (1 voice, 2 face), the listeners it reports to
 * and the results it reports.
 */
public abstract class Step {

    public enum StepResult {
        SUCCESS,
        FAILED,
        UNAVAILABLE
    }

    public interface StepListener {
        void onError(Step step, StepResult result);

        void onFrame();

        void onStopped(Step step);
    }

    public final List<Object> listeners = new ArrayList<>();

    public abstract int kind();
}
