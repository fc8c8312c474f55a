// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package flowsteps;

import app.enrollment.EnrollmentFlow;

import com.veldenia.smma.MultiEnroller;

import recognizer.EnrollerConfig;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): the enrollment flow's link before the
 * finish link.
 */
public final class PreFinishContinuation extends FlowContinuation<MultiEnroller, EnrollerConfig, EnrollmentFlow> {

    public PreFinishContinuation(EnrollmentFlow flow) {
        super(flow);
    }
}
