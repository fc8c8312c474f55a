// Stand-in for the chat SDK's (not served) queued file send: a pending file message with the
// params it goes out with, waiting in its channel's queue until its file is uploaded.
package app.channel2

import app.handler.FileMessageCallback
import app.message.model.AppleCriticalAlertOptions
import app.message.model.FileMessage
import app.message.model.MessageFilterType
import app.message.model.MessageMetaArray
import app.message.model.MessagePushMode

class PendingFileUpload(
    @JvmField val message: FileMessage,
    @JvmField val data: String?,
    @JvmField val customType: String?,
    @JvmField val mentionType: MessageFilterType,
    @JvmField val mentionedUserIds: List<String>?,
    @JvmField val pushNotificationDeliveryOption: MessagePushMode,
    @JvmField val metaArrays: List<MessageMetaArray>?,
    @JvmField val replyToChannel: Boolean,
    @JvmField val isPinnedMessage: Boolean,
    @JvmField val handler: FileMessageCallback?
) {
    /** Set once the file is uploaded (or at once for a file already hosted). */
    @Volatile
    var fileUploadResult: FileUploadResult? = null

    /** The uploaded file's size; -1 until it is known. */
    val fileSize: Int get() = fileUploadResult?.fileSize ?: -1

    val appleCriticalAlertOptions: AppleCriticalAlertOptions? get() = message.appleCriticalAlertOptions

    override fun toString() = "PendingFileUpload(requestId=${message.requestId}, uploaded=${fileUploadResult != null})"
}
