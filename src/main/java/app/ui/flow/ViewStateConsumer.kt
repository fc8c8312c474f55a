/*
 * Rx consumer chosen by index. Index 0 ignores its input and posts isLoading true on a
 * PhoneVerificationViewModel. Any other index stores the received DriverVerificationStatus on a
 * copy of the SsnViewModel session user, if there is one.
 */
package app.ui.flow

import app.driver.DriverVerificationStatus
import ssn.SsnViewModel
import io.reactivex.functions.Consumer

class ViewStateConsumer(val const: Any?, val index: Int) : Consumer<Any?> {
    override fun accept(it: Any?) {
        when (index) {
            0 -> {
                val t = const as PhoneVerificationViewModel
                t.isLoading.postValue(true)
            }
            else -> {
                val t = const as SsnViewModel
                val v = it as DriverVerificationStatus
                t.userStore.user?.copy(bgcVerification = v)?.let {
                    t.userStore.setUser(it)
                }
            }
        }
    }

}
