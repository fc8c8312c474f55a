// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package recognizer;

import com.veldenia.smma.MultiEnroller;

/** Stand-in piece of the selfie recogniser SDK (not served): an enrollment's settings as the flow knows them. */
public interface EnrollerConfig extends RecognizerConfig<MultiEnroller> {

    /** The user the enrollment is made for. */
    String getUser();
}
