/*
 * Turns the reply to a file upload request into either a FileUploadResult or an exception, and
 * hands it to the supplied callback. On success it reads url, file_size, thumbnails and
 * require_auth from the JSON body. If the cache is disabled it then asks for a reconnect, and only
 * after that calls the callback with the result. On failure it passes the reply's exception on, or
 * wraps it in a new exception with code 800200 when the context reports no network and the code is
 * 800120. The callback always gets exactly one non-null argument.
 */
package app.db.message

import app.channel2.FileUploadResult
import app.log2.Logger2
import app.notification.ChatCore
import app.socket.ResponseCallback
import results.ApiResult as FileResponse
import com.sendbird.android.exception.SendbirdException
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.internal.getAsOrNull

internal class FileUploadCallback(
    private val requestId: String,
    private val owner: MessageSender,
    private val callback: (FileUploadResult?, SendbirdException?) -> Any?,
) : ResponseCallback<JsonObject?> {
    override fun onResult(fileResponse: FileResponse<JsonObject?>) {
        when (fileResponse) {
            is FileResponse.Success -> {
                Logger2.logDebugFormat("uploadFile: upload file succeeded [\$$requestId]")
                val data: JsonObject? = fileResponse.value
                val uploadedUrl = data?.getAsOrNull<String>("url").orEmpty()
                // A missing url becomes an empty string and a missing file_size becomes -1, so a
                // result is still built from a partial body.
                val fileSize = data?.getAsOrNull<Int>("file_size") ?: -1
                val jsonThumbnails = data!!.getAsOrNull<JsonArray>("thumbnails").toString()
                // Only an explicit true sets requireAuth; an absent value counts as false.
                val requireAuth = data.getAsOrNull<Boolean>("require_auth") == true
                val result = FileUploadResult(
                    uploadedUrl,
                    jsonThumbnails,
                    requireAuth,
                    fileSize,
                )
                // Without the local cache (no auto-resend), the connection manager is asked to
                // reconnect if it dropped, so the file message that follows the upload can go out.
                if (!owner.context.isCacheEnabled) {
                    ChatCore.INSTANCE.instance.localCacheManager?.reconnectIfDisconnected()
                }
                callback(result, null)
            }
            is FileResponse.Failure -> {
                Logger2.logDebugFormat("uploadFile: upload file failed [\$$requestId]")
                fileResponse.exception.apply {
                    // Code 800120 is replaced only while the context reports the network as
                    // disconnected; with the network up, the same code is passed on unchanged.
                    val internetFailedBeforeUploading =
                        owner.context.isNetworkDisconnected && code == 800120
                    callback(
                        null,
                        if (internetFailedBeforeUploading) {
                            // The new exception carries the original one along with the fixed
                            // message and code 800200.
                            SendbirdException(
                                "Internet is not available before uploading a file.",
                                this,
                                800200,
                            )
                        } else {
                            this
                        },
                    )
                }
            }
        }
    }
}
