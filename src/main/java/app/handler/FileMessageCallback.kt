// Stand-in for the chat SDK's (not served) file message handlers: the sent file message or the
// error, and the two handlers that also hear of the upload's progress.
package app.handler

import app.message.model.FileMessage
import com.sendbird.android.exception.SendbirdException

fun interface FileMessageCallback {
    fun onResult(message: FileMessage?, e: SendbirdException?)
}

/** A file message handler that also gets the upload's progress of one file. */
interface MessageListCallback : FileMessageCallback {
    fun onProgress(bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int)
}

/** A file message handler that also gets each file's upload progress, by request id. */
interface MessageFilterCallback : FileMessageCallback {
    fun onProgress(requestId: String, bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int)
}
