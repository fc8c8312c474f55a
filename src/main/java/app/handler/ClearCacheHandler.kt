// Stand-in for the chat SDK's (not served) clear-cache handler: told once clearing the local
// cache is done, with null on success or the error.
package app.handler

import com.sendbird.android.exception.SendbirdException

fun interface ClearCacheHandler {
    fun onError(e: SendbirdException?)
}
