// Stand-in for the chat SDK's (not served) request callback wrapper: tells whether the request
// succeeded.
package app.context2

import app.socket.ResponseCallback
import com.google.gson.JsonObject
import results.ApiResult

internal class SendCallbackAdapter(private val callback: (Boolean) -> Unit) : ResponseCallback<JsonObject?> {
    override fun onResult(result: ApiResult<JsonObject?>) {
        callback(result is ApiResult.Success)
    }
}
