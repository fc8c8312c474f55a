package eligibility;

/**
 * Where the driver's eligibility check stands, as the eligibility screen's action button reads it:
 * an approved or completed check dismisses the screen, any other goes on with the flow.
 */
public enum EligibilityStatus {
    NOT_STARTED,
    IN_PROGRESS,
    IN_REVIEW,
    APPROVED,
    COMPLETED,
    DECLINED,
    FAILED
}
