// Stand-in for the chat SDK's (not served) message create params: what the app sets on a message
// before sending it (text or file, mentions, push option, metadata).
package com.sendbird.android.params

import app.message.model.AppleCriticalAlertOptions
import app.message.model.BaseMessage
import app.message.model.FileMessage
import app.message.model.UserMessage
import app.message.model.MessageFilterType
import app.message.model.MessageMetaArray
import app.message.model.MessagePushMode
import com.sendbird.android.message.ThumbnailSize
import channel.member.CurrentUser
import java.io.File

abstract class BaseMessageCreateParams {
    var data: String? = null
    var customType: String? = null
    var mentionType: MessageFilterType = MessageFilterType.USERS
    var mentionedUserIds: List<String>? = null
    var mentionedUsers: List<CurrentUser>? = null
    var metaArrays: List<MessageMetaArray>? = null
    var parentMessageId: Long = 0
    var appleCriticalAlertOptions: AppleCriticalAlertOptions? = null
    var replyToChannel: Boolean = false
    var isPinnedMessage: Boolean = false
    var pushNotificationDeliveryOption: MessagePushMode = MessagePushMode.DEFAULT
}

open class UserMessageCreateParams(var message: String = "") : BaseMessageCreateParams() {
    var mentionedMessageTemplate: String? = null
    var translationTargetLanguages: List<String>? = null
    var pollId: Long? = null
    /** Send through the HTTP API when the chat connection can't take the command. */
    var useFallbackApi: Boolean = false

    /** The params to send the message again with, read from the message. */
    constructor(message: UserMessage) : this(message.message) {
        copyFrom(message)
        mentionedMessageTemplate = message.defaultMentionedMessageTemplate
        translationTargetLanguages = message.translations.keys.toList()
        pollId = message.poll?.pollId
    }
}

/** The params' common values, read from the message. */
internal fun BaseMessageCreateParams.copyFrom(message: BaseMessage) {
    data = message.data
    customType = message.customType
    message.mentionType?.let { mentionType = it }
    mentionedUserIds = message.mentionedUserIds.toList()
    parentMessageId = message.parentMessageId
    appleCriticalAlertOptions = message.appleCriticalAlertOptions
}

open class FileMessageCreateParams() : BaseMessageCreateParams() {
    var file: File? = null
    var fileUrl: String? = null
    var fileName: String? = null
    var mimeType: String? = null
    var fileSize: Int? = null
    var thumbnailSizes: List<ThumbnailSize>? = null
    var useFallbackApi: Boolean = false

    /** The params to send the message again with: its hosted url, or the given file. */
    constructor(message: FileMessage, file: File?) : this() {
        copyFrom(message)
        this.file = file
        fileUrl = if (file == null) message.plainUrl else null
        fileName = message.fileName
        mimeType = message.fileType
        fileSize = message.fileSize
    }

    /** Drops the file once it is uploaded, keeping its url. */
    fun clearFile() {
        file = null
    }
}

abstract class ScheduledBaseMessageCreateParams : BaseMessageCreateParams() {
    var scheduledAt: Long = 0
}

class ScheduledUserMessageCreateParams(var message: String = "") : ScheduledBaseMessageCreateParams() {
    var translationTargetLanguages: List<String>? = null
}

class ScheduledFileMessageCreateParams : ScheduledBaseMessageCreateParams() {
    var fileUrl: String? = null
    var fileName: String? = null
    var mimeType: String? = null
}
