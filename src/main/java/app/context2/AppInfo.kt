// Stand-in for the chat SDK's (not served) app info: the application's limits the chat server
// sends when the user connects (the LOGI command), such as the largest file it takes.
package app.context2

import com.google.gson.JsonObject
import com.google.gson.internal.optLong

class AppInfo(json: JsonObject) {
    /** The largest file (bytes) the server takes. */
    val uploadSizeLimit: Long = json.optLong("file_upload_size_limit")?.let { it * 1024 * 1024 } ?: Long.MAX_VALUE
}
