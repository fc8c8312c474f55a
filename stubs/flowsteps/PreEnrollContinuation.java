// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package flowsteps;

import app.enrollment.EnrollmentFlow;

import com.veldenia.smma.MultiEnroller;

import recognizer.EnrollerConfig;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): the enrollment flow's link before its
 * enroll link.
 */
public final class PreEnrollContinuation extends FlowContinuation<MultiEnroller, EnrollerConfig, EnrollmentFlow> {

    public PreEnrollContinuation(EnrollmentFlow flow) {
        super(flow);
    }
}
