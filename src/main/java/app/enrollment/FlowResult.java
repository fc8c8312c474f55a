/*
 * Outcomes a flow can end with; None is the neutral value the chain starts from and the branch
 * merge returns.
 */
package app.enrollment;

public enum FlowResult {
    None,
    Completed,
    NoEnrollments,
    TimedOut,
    SilenceTimedOut,
    ExternalAuth,
    Aborted,
    Perms,
    MediaUnavailable,
    DiskSpace,
    ChallengeFail,
    Error;
}
