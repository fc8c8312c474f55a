/*
 * Implements two map functions picked by index. Index 0 formats the phone for a
 * PhoneVerificationViewModel, and any other index picks a background-check button title from a
 * ProfileViewModel's profileHomeRemote. const is cast to the view model that index expects, so a
 * mismatched pair throws ClassCastException.
 */
package app.ui.flow

import androidx.arch.core.util.Function
import app.driver.DriverVerificationStatus
import com.welvolin.profile.ProfileViewModel
import com.welvolin.usermanager.User
import java.util.regex.Pattern

class ValueMapper(
    val const: Any?,
    val index: Int
) :
    Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        when (index) {
            0 -> {
                val t = const as PhoneVerificationViewModel
                val v = input as String?
                return t.userStore.user?.copy(phone = v)
                    ?.let {
                        // Same formatting as formattedPhone: "5551234567" becomes "(555)
                        // 123-4567", and a missing session user gives null.
                        val replacement = "($1) $2-$3"
                        val p = Pattern.compile("(\\d{3})(\\d{3})(\\d+)")
                        p.matcher(it.phone ?: "").replaceAll(replacement)
                    }
            }

            else -> {
                val v = const as ProfileViewModel

                // REJECTED and APPLIED both get the rejected title; VERIFIED, null and the
                // remaining statuses get the default one.
                return when ((input as User?)?.bgcVerification) {
                    DriverVerificationStatus.NOTAPPLIED,
                    DriverVerificationStatus.UNRESPONSIVE,
                    DriverVerificationStatus.UNKNOWN,
                    null -> {
                        v.profileHomeRemote.default_bgc_button_title
                    }
                    DriverVerificationStatus.REJECTED -> {
                        v.profileHomeRemote.rejected_bgc_button_title
                    }
                    DriverVerificationStatus.APPLIED -> {
                        v.profileHomeRemote.rejected_bgc_button_title
                    }
                    DriverVerificationStatus.VERIFIED -> {
                        v.profileHomeRemote.default_bgc_button_title
                    }
                }
            }
        }
    }
}
