package results

/** What back does on the manual review screen ("ObreRioManualReviewBackButtonBehavior"). */
enum class ManualReviewBackBehavior {
    RETRY_SESSION,
    CANCEL_SESSION
}
