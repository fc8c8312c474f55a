// Stand-in for the chat SDK's (not served) cache setup step after a connect: starts the local
// caching jobs, then answers the connect handler with the user or the error.
package app.context2

import app.events.EventBus2
import app.log2.Logger2
import app.notification.callbacks.UserCallback
import channel.member.CurrentUser
import com.sendbird.android.exception.SendbirdException

internal class LocalCacheSetup(
    private val main: ChatMain,
    private val e: SendbirdException?,
    private val handler: UserCallback?,
    private val user: CurrentUser?
) : Runnable {
    override fun run() {
        try {
            main.startLocalCachingJobs(e)
        } catch (err: Exception) {
            Logger2.logException(err)
        }
        EventBus2.post(handler) { it.onResult(user, e) }
    }
}
