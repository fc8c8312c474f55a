/*
 * Handles a failed submission for LicenseViewModel. It logs the throwable, reports eligibility
 * errors to analytics, and routes the user through the view model's navigator according to the
 * error code. Most known EligibilityErrorCode values open the eligibility flow for that code,
 * while IMAGE_QUALITY and unmatched codes call showError instead.
 */
package app.bgc2

import android.util.Log
import app.license.LicenseViewModel
import com.welvolin.bgc.data.EligibilityException
import eligibility.EligibilityErrorCode

public class SubmitErrorHandler(
    @JvmField public val viewModel: LicenseViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val exception = throwable as? EligibilityException

        Log.e("Submit BGC", throwable.toString())
        // Only an EligibilityException reaches analytics; a null code or message is sent as empty
        // text.
        if (exception != null) {
            viewModel.analytics.trackError(
                exception.code ?: "",
                exception.message ?: "",
            )
        }
        // For any other throwable, or a null code, this is the text "null", which is compared
        // against each code like any other string.
        val codeStr = exception?.code.toString()
        viewModel.navigator.apply {
            when {
                codeStr == EligibilityErrorCode.WRONG_FORMAT.value ->
                    openEligibility(EligibilityErrorCode.WRONG_FORMAT)
                // IMAGE_QUALITY alone passes the exception's reason rather than its message.
                codeStr == EligibilityErrorCode.IMAGE_QUALITY.value ->
                    showError(EligibilityErrorCode.IMAGE_QUALITY, exception?.reason ?: "")
                codeStr == EligibilityErrorCode.LICENSE_EXPIRES.value ->
                    openEligibility(EligibilityErrorCode.LICENSE_EXPIRES)
                codeStr == EligibilityErrorCode.TOO_YOUNG.value ->
                    openEligibility(EligibilityErrorCode.TOO_YOUNG)
                codeStr == EligibilityErrorCode.INAUTHENTIC.value ->
                    openEligibility(EligibilityErrorCode.INAUTHENTIC)
                codeStr == EligibilityErrorCode.TOO_MANY_ATTEMPTS.value ->
                    openEligibility(EligibilityErrorCode.TOO_MANY_ATTEMPTS)
                codeStr == EligibilityErrorCode.WRONG_DOCUMENT.value ->
                    openEligibility(EligibilityErrorCode.WRONG_DOCUMENT)
                else -> showError(EligibilityErrorCode.ERROR, exception?.message ?: "")
            }
        }
    }
}
