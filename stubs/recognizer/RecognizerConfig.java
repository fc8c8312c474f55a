// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package recognizer;

import com.veldenia.smma.MultiRecognizer;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): what the recogniser flows
 * (app.enrollment) know of a recogniser's settings; the screens' parcelable settings are
 * config.RecognizerConfig.
 */
public interface RecognizerConfig<T extends MultiRecognizer> {

    /** Whether mode (1 voice, 2 face) is on. */
    boolean hasMode(int mode);

    /** Where the recogniser keeps its enrollments. */
    String getEnrollmentPath();
}
