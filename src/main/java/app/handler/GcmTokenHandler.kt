// Stand-in for the chat SDK's (not served) push token handler: told how the registration of the
// device's push token ended, or the error that stopped it.
package app.handler

import app.push.PushTokenRegistrationStatus
import com.sendbird.android.exception.SendbirdException

fun interface GcmTokenHandler {
    fun onRegistered(status: PushTokenRegistrationStatus?, e: SendbirdException?)
}
