// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package state;

import com.veldenia.smma.MultiEnroller;
import com.veldenia.smma.smmaJNI;

import recognizer.EnrollerConfig;

/** Stand-in piece of the selfie recogniser SDK (not served): an enrollment's state over a new native enroller. */
public final class EnrollerState extends FlowState<MultiEnroller, EnrollerConfig> {

    public EnrollerState(EnrollerConfig config) {
        super(config, newEnroller());
        user = config.getUser();
    }

    static MultiEnroller newEnroller() {
        MultiEnroller enroller = new MultiEnroller();
        enroller.multiPtr = smmaJNI.new_MultiEnroller();
        enroller.ownsNative = true;
        return enroller;
    }
}
