package checkout

import app.bgc.checkout.CheckoutViewModel
import app.driver.DriverVerificationStatus
import io.reactivex.functions.Consumer

/**
 * The checkout's success step before its completion handler (kind 0): the verification status the
 * background-check submission answers with becomes the signed-in user's, so screens that read the
 * session see the check as submitted.
 */
class UserUpdateConsumer(private val viewModel: CheckoutViewModel, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        val status = value as DriverVerificationStatus
        val session = viewModel.sessionManager
        session.user?.let { session.setUser(it.copy(bgcVerification = status)) }
    }
}
