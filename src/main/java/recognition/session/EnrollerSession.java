/*
 * Stepper fixed to MultiEnroller, EnrollerConfig and EnrollmentFlow, keeping the base callbacks
 * and an empty providers list.
 */
package recognition.session;

import app.enrollment.EnrollmentFlow;

import com.veldenia.smma.MultiEnroller;

import recognizer.EnrollerConfig;

public final class EnrollerSession extends Stepper<MultiEnroller, EnrollerConfig, EnrollmentFlow> {
    public EnrollerSession(EnrollmentFlow flow) {
        super(flow);
    }
}
