/*
 * Turns an eligibility-check failure into an eligibility screen opened through the view model's
 * navigator. The code of an EligibilityException is compared as a string with each
 * EligibilityErrorCode value. A match opens that code's screen. Anything else falls back to the
 * generic ERROR screen with the error's message, or an empty string when there is none.
 */
package eligibility

import com.welvolin.bgc.BgcNavigator
import com.welvolin.bgc.data.EligibilityException
import eligibility.EligibilityErrorCode

class EligibilityErrorHandler(val viewModel: DriverViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val exception = error as? EligibilityException

        // For any other Throwable, exception?.code is null and Kotlin's toString() on null yields
        // "null", which is what gets matched here.
        when (exception?.code.toString()) {
            EligibilityErrorCode.WRONG_FORMAT.value -> viewModel.navigator.openEligibility(EligibilityErrorCode.WRONG_FORMAT)
            // Of the specific codes, only image quality passes the exception's own message on to
            // the screen.
            EligibilityErrorCode.IMAGE_QUALITY.value -> viewModel.navigator.openEligibility(EligibilityErrorCode.IMAGE_QUALITY, exception?.message)
            EligibilityErrorCode.LICENSE_EXPIRES.value -> viewModel.navigator.openEligibility(EligibilityErrorCode.LICENSE_EXPIRES)
            EligibilityErrorCode.TOO_YOUNG.value -> viewModel.navigator.openEligibility(EligibilityErrorCode.TOO_YOUNG)
            EligibilityErrorCode.INAUTHENTIC.value -> viewModel.navigator.openEligibility(EligibilityErrorCode.INAUTHENTIC)
            EligibilityErrorCode.TOO_MANY_ATTEMPTS.value -> viewModel.navigator.openEligibility(EligibilityErrorCode.TOO_MANY_ATTEMPTS)
            EligibilityErrorCode.WRONG_DOCUMENT.value -> viewModel.navigator.openEligibility(EligibilityErrorCode.WRONG_DOCUMENT)
            else -> viewModel.navigator.openEligibility(EligibilityErrorCode.ERROR, error.message ?: "")
        }
    }
}
