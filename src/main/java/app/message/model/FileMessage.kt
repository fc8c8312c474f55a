// Stand-in for the chat SDK's (not served) file message: a message that carries a file (its url,
// name, type, size and thumbnails) instead of text.
package app.message.model

import app.channel.BaseChannel
import app.channel.MessageType
import app.channel2.ChannelManager
import app.context2.SyncContext
import app.events.EventBus2
import channel.member.ChannelRef
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.internal.addIfNotNull
import com.google.gson.internal.optBoolean
import com.google.gson.internal.optInt
import com.google.gson.internal.optJsonArray
import com.google.gson.internal.optJsonObject
import com.google.gson.internal.optString
import com.sendbird.android.params.FileMessageCreateParams
import app.subscription.JsonConverter

class FileMessage : BaseMessage {
    /** The file's url as stored; see [url] for the one to open. */
    var plainUrl: String = ""
    var fileName: String = ""
    /** The file's MIME type. */
    var fileType: String = ""
    var fileSize: Int = 0
    var requireAuth: Boolean = false
    val thumbnails = ArrayList<Thumbnail>()

    /** The params the message is being sent with. */
    var fileParams: FileMessageCreateParams? = null

    constructor(context: SyncContext, channelManager: ChannelManager, json: JsonObject) : super(context, channelManager, json) {
        val file = json.optJsonObject("file")
        plainUrl = file?.optString("url") ?: json.optString("url") ?: ""
        fileName = file?.optString("name") ?: json.optString("name") ?: ""
        fileType = file?.optString("type") ?: json.optString("type_file") ?: ""
        fileSize = file?.optInt("size") ?: json.optInt("size") ?: 0
        requireAuth = json.optBoolean("require_auth") ?: false
        message = file?.optString("data") ?: json.optString("message") ?: ""
        json.optJsonArray("thumbnails")?.forEach { t ->
            (t as? JsonObject)?.let { thumbnails.add(Thumbnail(context, it, requireAuth)) }
        }
        fileParams = json.optJsonObject("params")?.let {
            JsonConverter.gson.fromJson(it, FileMessageCreateParams::class.java)
        }
    }

    /** A locally created message: PENDING with a fresh request id, named after the params' file. */
    constructor(
        context: SyncContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        params: FileMessageCreateParams
    ) : super(
        context,
        channelManager,
        channel,
        requestId = EventBus2.generateRequestId(),
        sentAt = System.currentTimeMillis(),
        sender = context.currentUser?.toJson()?.let {
            it.addProperty("role", channel.syncState.value)
            ChannelRef(context, it)
        },
        sendingStatus = SendingStatus.PENDING
    ) {
        plainUrl = params.fileUrl ?: ""
        fileName = params.fileName ?: params.file?.name ?: ""
        fileType = params.mimeType ?: ""
        fileSize = params.fileSize ?: params.file?.length()?.toInt() ?: 0
        data = params.data
        customType = params.customType
        mentionType = params.mentionType
        params.mentionedUserIds?.let { mentionedUserIds.addAll(it) }
        parentMessageIdFallback = params.parentMessageId
        appleCriticalAlertOptions = params.appleCriticalAlertOptions
        fileParams = params
    }

    /** The url to open: with the session's token when the file needs authorization. */
    val url: String get() = if (requireAuth) "$plainUrl?auth=${context?.authToken}" else plainUrl

    /** Once the message came from the server, its create params are no longer exposed. */
    override val createParams: FileMessageCreateParams?
        get() = if (sendingStatus?.isFromServer == true) null else fileParams

    override fun toJson(): JsonObject {
        val json = super.toJson()
        json.addProperty("type", MessageType.FILE.value)
        json.add("file", JsonObject().apply {
            addProperty("url", plainUrl)
            addProperty("name", fileName)
            addProperty("type", fileType)
            addProperty("size", fileSize)
            addProperty("data", message)
        })
        json.addProperty("require_auth", requireAuth)
        json.add("thumbnails", JsonArray().also { array -> thumbnails.forEach { array.add(it.toJson()) } })
        json.addIfNotNull("params", fileParams?.let { JsonConverter.gson.toJsonTree(it) })
        return json
    }

    override fun toString() =
        "FileMessage(url='$plainUrl', name='$fileName', type='$fileType', size=$fileSize), super:${super.toString()}"
}
