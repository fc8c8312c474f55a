// Stand-in for the chat SDK's (not served) result of a request: the server's answer or the error.
package results

import com.sendbird.android.exception.SendbirdException

sealed class ApiResult<out T> {
    class Success<out T>(@JvmField val value: T) : ApiResult<T>()
    class Failure(@JvmField val exception: SendbirdException, @JvmField val fromFallbackApi: Boolean = false) : ApiResult<Nothing>()
}
