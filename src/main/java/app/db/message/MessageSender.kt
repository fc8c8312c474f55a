package app.db.message

import app.channel.BaseChannel
import app.channel.FeedChannel
import app.channel.GroupChannel
import app.channel.OpenChannel
import app.channel.OperatorMode
import app.channel.withGroupChannel
import app.channel2.ChannelManager
import app.channel2.FileUploadResult
import app.channel2.PendingFileUpload
import app.command.ReceivedMessageCommand
import app.command.SendFileRequest
import app.command.SendUserRequest
import app.context2.SyncContext
import app.handler.ErrorListener
import app.handler.FileMessageCallback
import app.handler.MessageFilterCallback
import app.handler.MessageListCallback
import app.log2.Logger2
import app.message.model.BaseMessage
import app.message.model.FileMessage
import app.message.model.SendingStatus
import app.message.model.UserMessage
import app.messaging.resend.ResendTask
import app.filter2.MessageListParams
import app.request.FileUploadRequest
import app.request.MessagesRequest
import app.util.LoopBound
import results.ApiResult as MessagesResponse
import app.threads.NamedThreadFactory
import channel.member.ChannelRef
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Sends and resends user and file messages, fetches message lists, and routes failures into resend
 * tasks. File messages go through a per-channel queue so they are sent in the order they were
 * queued. The queue holds an upload until its result is set, and one send at a time is in flight
 * per channel. Background work runs on the single executor thread.
 */
internal class MessageSender(
    val context: SyncContext,
    val channelManager: ChannelManager,
    val autoResender: MessageCache
) : MessageManager {

    /**
     * Per-channel FIFO of file messages waiting to be sent. Callers offer, peek and remove while
     * holding the queue object's lock, so sendNextFileMessage sees a consistent head.
     */
    private val pendingQueues = ConcurrentHashMap<BaseChannel, ConcurrentLinkedQueue<PendingFileUpload>>()
    /**
     * True while a file message for the channel is in flight. sendNextFileMessage tests and sets
     * it so that at most one file send per channel is outstanding.
     */
    private var sendingFlags = ConcurrentHashMap<BaseChannel, Boolean>()
    /**
     * Single-thread executor, so PendingTask, ResendTask and FileSendTask jobs run one at a time,
     * in the order they were submitted.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("msm-m"))

    /**
     * Rejects a message whose updatedAt is positive, treating it as already succeeded. Otherwise
     * it fills in a missing sender and hands off to sendOrResendUserMessage, which returns before
     * the send finishes.
     */
    override fun resendUserMessage(channel: BaseChannel, message: UserMessage, handler: ErrorListener?) {
        if (message.updatedAt > 0) {
            Logger2.debug("Invalid arguments. Cannot resend a succeeded message.")
            val exception = SendbirdInvalidArgumentsException("Cannot resend a succeeded user message.")
            handler?.onResult(null, exception)
            return
        }
        // A message without a sender gets one built from the current user's JSON, with a "role"
        // property taken from channel.syncState. With no current user the sender stays null and
        // isOperatorMessage is left unchanged.
        if (message.sender == null) {
            // build the sender from the current user with the role in this channel
            val currentUser = context.currentUser
            val role = channel.syncState
            val json = currentUser?.toJson()
            message.sender = if (currentUser == null || json == null) {
                null
            } else {
                json.addProperty("role", role.value)
                ChannelRef(currentUser.context, json)
            }
            if (message.sender != null) {
                message.isOperatorMessage = message.sender?.role == OperatorMode.OPERATOR
            }
        }
        // The stored params are reused unless the sending status says the message came from the
        // server, and a null status counts as not from the server. When they are not reused, fresh
        // params are built from the message itself.
        val params = if (message.sendingStatus?.isFromServer != true) message.userMessageCreateParams else null
        sendOrResendUserMessage(
            channel,
            params ?: UserMessageCreateParams(message),
            message,
            DelegatingErrorListener(handler),
        )
    }

    /**
     * Returns the pending message at once; the final sent or failed message reaches handler later
     * through sendOrResendUserMessage's callback.
     */
    override fun sendUserMessage(channel: BaseChannel, params: UserMessageCreateParams, handler: ErrorListener?): UserMessage {
        return sendOrResendUserMessage(channel, params, null, handler)
    }

    /**
     * Same guard and sender rebuild as resendUserMessage. It then needs either a file or a
     * fileUrl, and puts a new pending copy into the per-channel send queue.
     */
    override fun resendFileMessage(channel: BaseChannel, message: FileMessage, handler: FileMessageCallback?) {
        if (message.updatedAt > 0) {
            val exception = SendbirdInvalidArgumentsException("Cannot resend a succeeded file message.")
            Logger2.warn(exception.message)
            handler?.onResult(null, exception)
            return
        }
        if (message.sender == null) {
            // build the sender from the current user with the role in this channel
            val currentUser = context.currentUser
            val role = channel.syncState
            val json = currentUser?.toJson()
            message.sender = if (currentUser == null || json == null) {
                null
            } else {
                json.addProperty("role", role.value)
                ChannelRef(currentUser.context, json)
            }
            if (message.sender != null) {
                message.isOperatorMessage = message.sender?.role == OperatorMode.OPERATOR
            }
        }
        // Uses the message's stored fileParams when present; otherwise the params are built from
        // the message with a null second argument.
        val params = message.fileParams ?: FileMessageCreateParams(message, null)
        if (params.file == null && params.fileUrl == null) {
            val exception =
                SendbirdInvalidArgumentsException("At least one of file or fileUrl in FileMessageCreateParams should be set.")
            Logger2.warn(exception.message)
            handler?.onResult(null, exception)
            return
        }
        // The pending copy is rebuilt from the original's JSON and marked PENDING with the current
        // time, so the original message object is not given the new status.
        val pendingFileMessage = FileMessage(context, channelManager, message.toJson()).apply {
            sendingStatus = SendingStatus.PENDING
            createdAt = System.currentTimeMillis()
        }
        // The pending message is submitted before the connection check, so it is queued even on
        // the path that fails right after.
        submitPending(channel, pendingFileMessage)
        // With no current user, a FAILED copy carrying the same error code as the exception goes
        // through failFileMessage. The upload queue is never touched on this path.
        if (context.currentUser == null) {
            val failedFileMessage =
                FileMessage(context, channelManager, pendingFileMessage.toJson()).apply {
                    sendingStatus = SendingStatus.FAILED
                    errorCode = 800101
                }
            val e = SendbirdException("Connection must be made before you send message.", 800101)
            failFileMessage(channel, pendingFileMessage, failedFileMessage, e, handler)
            return
        }
        val sendingData = params.fileUrl
        // Created on demand so that both branches below and sendNextFileMessage share one queue
        // object per channel.
        val queueForChannel = pendingQueues.getOrPut(channel) { ConcurrentLinkedQueue() }
        if (sendingData != null) {
            // file is already hosted, so the message is ready to be sent
            val pendingFileUpload = PendingFileUpload(
                pendingFileMessage,
                params.data,
                params.customType,
                params.mentionType,
                params.mentionedUserIds,
                params.pushNotificationDeliveryOption,
                params.metaArrays,
                params.replyToChannel,
                params.isPinnedMessage,
                handler
            )
            // An already-hosted URL needs no upload, so the upload result is set at once and the
            // entry counts as ready when it reaches the queue head.
            pendingFileUpload.fileUploadResult = FileUploadResult(
                sendingData, null, pendingFileMessage.requireAuth, -1
            )
            // Offered under the queue lock, the same lock sendNextFileMessage holds while it peeks
            // and removes, so the head check never sees a half-made change.
            synchronized(queueForChannel) { queueForChannel.offer(pendingFileUpload) }
            // Sends immediately if this entry is the head and no send is in flight. Otherwise it
            // waits for the in-flight send to finish, since that send calls this method again.
            sendNextFileMessage(channel)
        } else {
            // local file, which has to be uploaded first
            val file = params.file ?: return
            val mimeType = params.mimeType
            val pendingFileUpload = PendingFileUpload(
                pendingFileMessage,
                params.data,
                params.customType,
                params.mentionType,
                params.mentionedUserIds,
                params.pushNotificationDeliveryOption,
                params.metaArrays,
                params.replyToChannel,
                params.isPinnedMessage,
                handler
            )
            // Enqueued before the upload starts, so queue order follows call order. The entry
            // keeps a null fileUploadResult until it is set, so sendNextFileMessage will not send
            // it before then.
            synchronized(queueForChannel) { queueForChannel.offer(pendingFileUpload) }
            // The forwarder is built only for MessageListCallback or MessageFilterCallback
            // handlers; for any other handler, null is passed to the upload request.
            val serialExecutor = if (handler is MessageListCallback || handler is MessageFilterCallback) {
                ChannelEventForwarder(this, handler)
            } else {
                null
            }
            val requestId = pendingFileMessage.requestId ?: ""
            val thumbnailSizes = params.thumbnailSizes
            val channelUrl = channel.url
            // The completion handler is invoked both by the early checks below and through
            // FileUploadCallback once the request finishes.
            val uploadTask = FileUploadCompletionHandler(
                pendingFileMessage,
                this,
                channel,
                handler,
                queueForChannel,
                pendingFileUpload
            )
            val appInfo = context.appInfo
            // Each pre-flight failure calls uploadTask directly with a null result, so that one
            // handler deals with both early errors and request errors.
            if (appInfo == null) {
                val e = SendbirdConnectionRequiredException("appInfo is not set when checked before trying to upload a file message.")
                Logger2.warn(e.message)
                uploadTask.invoke(null, e)
            } else if (appInfo.uploadSizeLimit < file.length()) {
                uploadTask.invoke(
                    null,
                    SendbirdException("Please check file size before sending using SendbirdChat.appInfo.uploadSizeLimit.", 800260)
                )
            } else {
                context.requestQueue.send(
                    FileUploadRequest(requestId, file, thumbnailSizes, channelUrl, serialExecutor),
                    callback = FileUploadCallback(requestId, this, uploadTask)
                )
            }
        }
    }

    /**
     * @throws SendbirdException that occurs when the request is failed.
     */
    override fun d(
        channel: BaseChannel,
        idOrTimestamp: LoopBound<Long, Long>,
        params: MessageListParams,
        sendToServer: Boolean
    ): Pair<List<BaseMessage>, Boolean> {
        // Blocks the calling thread on get() until the response arrives. A Failure is rethrown, as
        // the KDoc states.
        val res = context.requestQueue.send(
            MessagesRequest(channel is OpenChannel, channel.url, idOrTimestamp, params, sendToServer)
        ).get()
        when (res) {
            is MessagesResponse.Success -> {
                val json = res.value as JsonObject
                // Parses "messages" leniently. If the key is missing or the value cannot be read
                // as an array, the result is null and the message list comes out empty.
                val messagesArray: JsonArray? = if (json.has("messages")) {
                    try {
                        when (json.get("messages")) {
                            is JsonPrimitive -> {
                                val element = json.get("messages")
                                try {
                                    element.asJsonArray
                                } catch (e: Exception) {
                                    if (element !is JsonNull) {
                                        Logger2.debug("Json parse expected : " + JsonArray::class.java.simpleName + ", actual: " + element)
                                    }
                                    null
                                }
                            }
                            is JsonObject -> json.get("messages") as JsonArray
                            is JsonArray -> json.get("messages") as JsonArray
                            else -> null
                        }
                    } catch (e: Exception) {
                        Logger2.logThrowable(e)
                        null
                    }
                } else {
                    null
                }
                // Keeps only array elements that are objects. For example, [{…}, null, 3] keeps
                // the single object, drops null without a log line, and logs then drops 3.
                val messageObjects = messagesArray?.mapNotNull { element ->
                    try {
                        element.asJsonObject
                    } catch (e: Exception) {
                        if (element !is JsonNull) {
                            Logger2.debug("Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + element)
                        }
                        null
                    }
                }
                // Objects that BaseMessage.fromJson cannot turn into a message are dropped, so the
                // result may hold fewer messages than the array did.
                val rawMessages = (messageObjects ?: emptyList())
                    .mapNotNull { BaseMessage.fromJson(context, channelManager, it, channel.url, channel.type) }
                // The continuity flag is read only when sendToServer is true. If the key is
                // missing, is not a boolean, or the flag is not read at all, the value is false.
                val isContinuous = if (sendToServer) {
                    val continuous: Boolean? = if (json.has("is_continuous_messages")) {
                        try {
                            when (json.get("is_continuous_messages")) {
                                is JsonPrimitive -> {
                                    val element = json.get("is_continuous_messages")
                                    try {
                                        element.asBoolean
                                    } catch (e: Exception) {
                                        if (element !is JsonNull) {
                                            Logger2.debug("Json parse expected : " + Boolean::class.javaObjectType.simpleName + ", actual: " + element)
                                        }
                                        null
                                    }
                                }
                                is JsonObject -> json.get("is_continuous_messages") as Boolean
                                is JsonArray -> json.get("is_continuous_messages") as Boolean
                                else -> null
                            }
                        } catch (e: Exception) {
                            Logger2.logThrowable(e)
                            null
                        }
                    } else {
                        null
                    }
                    continuous ?: false
                } else {
                    false
                }
                return Pair(rawMessages, isContinuous)
            }
            is MessagesResponse.Failure -> throw res.exception
        }
    }

    /**
     * Submits a PendingTask only for a message that is still PENDING and not already sending. A
     * second call for the same message is therefore a no-op once it is sending.
     */
    fun submitPending(channel: BaseChannel, message: BaseMessage) {
        if (message.sendingStatus != SendingStatus.PENDING) return
        if (message.isSending) return
        executor.submit(PendingTask(this, channel, message))
    }

    /**
     * Every failure path ends here. When a failed message exists, a ResendTask runs on the
     * executor and carries the callback; otherwise the callback runs at once on the caller's
     * thread.
     */
    fun notifyFailedSend(
        channel: BaseChannel,
        pendingMessage: BaseMessage?,
        failedMessage: BaseMessage?,
        callback: () -> Any?,
    ) {
        Logger2.debug("pendingMessage: ${pendingMessage?.describe()}, failedMessage: ${failedMessage?.describe()}")
        if (failedMessage == null) {
            callback()
            return
        }
        Logger2.debug("failedMessage status: ${failedMessage.sendingStatus}")
        // Handed to the single executor, so it runs after any PendingTask already queued for the
        // same message.
        val resendTask = ResendTask(failedMessage, this, pendingMessage, callback, channel, 1)
        executor.submit(resendTask)
    }

    fun sendNextFileMessage(channel: BaseChannel) {
        // Only one file message per channel is in flight at a time. The flag is cleared when the
        // head of the queue is not ready, or after each send finishes, and every send then calls
        // this method again so the next queued upload goes out in order. The flag is tested and set
        // under the queue's lock, under which an unready head also clears it, so two callers never
        // both send and an upload that completes meanwhile is not missed.
        val pendingQueue = pendingQueues.getOrPut(channel) { ConcurrentLinkedQueue() }
        synchronized(pendingQueue) {
            if (sendingFlags[channel] == true) {
                Logger2.debug("sendFileMessageWithOrder: return early because it's already sending")
                return
            }
            sendingFlags[channel] = true
        }
        // only the head of the queue may be sent, and only once its upload is done
        val pendingFileUpload = synchronized(pendingQueue) {
            val peeked = pendingQueue.peek()
            Logger2.debug("sendFileMessageWithOrder: peeked: $peeked, ${peeked?.let { "reqId=${it.message.requestId}, Ready=${it.fileUploadResult != null}" }}")
            // Clearing the flag here, under the lock, lets a later call start sending once this
            // head's upload result is set.
            if (peeked == null || peeked.fileUploadResult == null) {
                sendingFlags[channel] = false
                return
            }
            // Removed only after its result is confirmed, so an entry still uploading stays at the
            // head and holds back every entry behind it.
            pendingQueue.remove(peeked)
            peeked
        }
        // Runs when the send request completes. Both branches clear the flag and call
        // sendNextFileMessage again, so the queue keeps draining until its head is missing or not
        // ready.
        val onSent: (FileMessage?, SendbirdException?, Boolean) -> Unit = { msg, e, shouldQueue ->
            Logger2.debug("sendFileMessageWithOrder: onSent ${msg?.requestId}, $e")
            if (e != null) {
                // Failed
                val pendingFileMessageRef = pendingFileUpload.message
                // The FAILED copy is rebuilt from the pending message's JSON and takes the
                // exception's code, then both go to failFileMessage for resend handling.
                val failedFileMessage =
                    FileMessage(context, channelManager, pendingFileMessageRef.toJson()).apply {
                        sendingStatus = SendingStatus.FAILED
                        errorCode = e.code
                    }
                failFileMessage(channel, pendingFileMessageRef, failedFileMessage, e, pendingFileUpload.handler)
                sendingFlags[channel] = false
                sendNextFileMessage(channel)
            } else {
                // Success
                if (shouldQueue) {
                    // A send that asks to be queued delivers its result through a FileSendTask on
                    // the executor. Otherwise the handler is called straight from this callback.
                    submitSendTask(channel, msg, FileMessageCompleteAction(pendingFileUpload, msg))
                } else {
                    pendingFileUpload.handler?.onResult(msg, null)
                }
                sendingFlags[channel] = false
                sendNextFileMessage(channel)
            }
        }
        val pendingFileMessage = pendingFileUpload.message
        // The value is null when the message has no fileParams or when useFallbackApi is true.
        // Only in that case is a FileUploadTask attached to the request as its fallback.
        val timestampToUse = pendingFileMessage.fileParams?.takeIf { !it.useFallbackApi }
        val fallbackTask =
            if (timestampToUse == null) {
                FileUploadTask(this, channel, pendingFileMessage, pendingFileUpload)
            } else {
                null
            }
        val sendFileRequest = SendFileRequest(
            pendingFileMessage.requestId,
            pendingFileMessage.parentMessageId,
            channel.url,
            pendingFileUpload.fileUploadResult?.url,
            pendingFileMessage.fileName,
            pendingFileMessage.fileType,
            if (pendingFileUpload.fileSize == -1) pendingFileMessage.fileSize else pendingFileUpload.fileSize,
            pendingFileUpload.data,
            pendingFileUpload.customType,
            pendingFileUpload.fileUploadResult?.thumbnails,
            pendingFileUpload.fileUploadResult?.requireAuth ?: false,
            pendingFileUpload.mentionType,
            pendingFileUpload.metaArrays,
            pendingFileUpload.mentionedUserIds,
            pendingFileUpload.pushNotificationDeliveryOption,
            pendingFileMessage.appleCriticalAlertOptions,
            pendingFileUpload.replyToChannel,
            pendingFileUpload.isPinnedMessage,
            fallbackTask
        )
        // Sent with the flag true, the same way user messages are sent; SendFileResponse later
        // drives onSent.
        channelManager.requestQueue.send(
            sendFileRequest,
            true,
            SendFileResponse(sendFileRequest, channelManager, channel, onSent, this, pendingFileMessage)
        )
    }

    /**
     * Builds a pending message (new, or a clone of message for a resend) and returns it right
     * away. The server result arrives through the request callback, which calls handler on success
     * or routes through failUserMessage on failure.
     */
    fun sendOrResendUserMessage(
        channel: BaseChannel,
        params: UserMessageCreateParams,
        message: UserMessage?,
        handler: ErrorListener?
    ): UserMessage {
        // 1. Initialize
        val pendingMessage: UserMessage =
            if (message == null) {
                BaseMessage.createPendingMessage(context, channelManager, channel, params) as UserMessage
            } else {
                (BaseMessage.clone(message) as UserMessage).apply {
                    sendingStatus = SendingStatus.PENDING
                    createdAt = System.currentTimeMillis()
                }
            }
        // 2. Queue
        submitPending(channel, pendingMessage)
        // 3. Fail early when not connected
        if (context.currentUser == null) {
            // The safe cast can give null. notifyFailedSend then calls the notifier directly
            // instead of starting a resend task.
            val failedMessage = BaseMessage.clone(pendingMessage)
                .let { it as? UserMessage }
                .also {
                    it?.sendingStatus = SendingStatus.FAILED
                    it?.errorCode = 800101
                }
            val e = SendbirdException("Connection must be made before you send message.", 800101)
            notifyFailedSend(channel, pendingMessage, failedMessage, FileMessageFailureNotifier(handler, failedMessage, e))
            return pendingMessage
        }
        // A fallback sender is attached only when the params ask for the fallback API.
        val fallbackTask =
            if (params.useFallbackApi) PendingMessageSender(this, channel, pendingMessage, params)
                else null
        // 4. Send
        val sendUserRequest = SendUserRequest(
            requestId = pendingMessage.requestId,
            parentMessageId = params.parentMessageId,
            channelUrl = channel.url,
            message = params.message,
            data = params.data,
            customType = params.customType,
            mentionType = params.mentionType,
            mentionedMessageTemplate = params.mentionedMessageTemplate,
            mentionedUserIds = params.mentionedUserIds,
            pushNotificationDeliveryOption = params.pushNotificationDeliveryOption,
            metaArrays = params.metaArrays,
            translatableMessageParams = params.translationTargetLanguages,
            emergencyAlert = params.appleCriticalAlertOptions,
            pollId = params.pollId,
            replyToChannel = params.replyToChannel,
            isPinnedMessage = params.isPinnedMessage,
            fallbackTask = fallbackTask
        )
        // The callback first turns every outcome into one response plus a fromFallbackApi flag,
        // then reports it. This keeps the report logic in one place.
        channelManager.requestQueue.send(sendUserRequest, true) { result ->
            val response: MessagesResponse<UserMessage>
            val fromFallbackApi: Boolean
            when (result) {
                is MessagesResponse.Success -> {
                    val received = result.value
                    // Any payload that is not a ReceivedMessageCommand becomes a malformed-data
                    // failure with fromFallbackApi set to false.
                    if (received !is ReceivedMessageCommand) {
                        val e = SendbirdMalformedDataException(
                            "Failed to parse response in sendMessage(). sendCommand=${sendUserRequest.describe()}, received=$received"
                        )
                        Logger2.warn(e.message)
                        response = MessagesResponse.Failure(e, false)
                        fromFallbackApi = false
                    } else {
                        response = try {
                            Logger2.debug("handleNewMessageSent(command: $received, channel: ${channel.describe()})")
                            val sentMessage = BaseMessage.fromCommand(channelManager.context, channelManager, received)
                            if (sentMessage !is UserMessage) {
                                val e = SendbirdMalformedDataException(
                                    "Failed to create BaseMessage in handleNewMessageResponse() with command [${received.payload}]"
                                )
                                Logger2.warn(e.message)
                                throw e
                            }
                            val currentUser = channelManager.context.currentUser
                            // When the server's copy was sent by the current user, the cached
                            // current user is refreshed from the returned sender.
                            if (BaseMessage.isSentByUser(sentMessage, currentUser)) {
                                val sender = sentMessage.sender
                                if (sender != null && currentUser != null) {
                                    currentUser.update(sender)
                                }
                            }
                            // For group and feed channels it refreshes the sender's member entry
                            // and the last message, and upserts the message. The channel cache is
                            // written only when the last message changed, and only then is
                            // onChannelChanged broadcast.
                            if (channel is GroupChannel || channel is FeedChannel) {
                                val changed = withGroupChannel(channel) { groupChannel ->
                                    val sender = sentMessage.sender
                                    val member = groupChannel.getMember(sender?.userId)
                                    if (sender != null && member != null) {
                                        member.update(sender)
                                    }
                                    val updated = groupChannel.updateLastMessage(sentMessage)
                                    if (updated) {
                                        channelManager.channelCache.upsertChannel(channel, true)
                                    }
                                    channelManager.messageDataSource.upsertMessagesAndNotify(channel, listOf(sentMessage))
                                    updated
                                }
                                // withGroupChannel can return null, which is treated as unchanged.
                                if (changed ?: false) {
                                    channelManager.broadcast(true) { onChannelChanged(channel) }
                                }
                            }
                            MessagesResponse.Success(sentMessage)
                        } catch (e: SendbirdException) {
                            MessagesResponse.Failure(e, false)
                        }
                        fromFallbackApi = received.fromFallbackApi
                    }
                }
                is MessagesResponse.Failure -> {
                    response = result
                    fromFallbackApi = result.fromFallbackApi
                }
            }
            Logger2.debug("send command result: $response, fromFallbackApi: $fromFallbackApi")
            when (response) {
                is MessagesResponse.Success -> {
                    // Marked SUCCEEDED before the handler sees it. A result that came through the
                    // fallback API is delivered from the executor instead of from this callback.
                    response.value.sendingStatus = SendingStatus.SUCCEEDED
                    if (fromFallbackApi) {
                        submitSendTask(channel, response.value) {
                            handler?.onResult((response as MessagesResponse.Success).value, null)
                        }
                    } else {
                        handler?.onResult(response.value, null)
                    }
                }
                is MessagesResponse.Failure -> {
                    // The failed message is a clone of the pending one, marked FAILED with the
                    // exception's code. It may be null if the clone is not a UserMessage.
                    val failedMessage = BaseMessage.clone(pendingMessage) as? UserMessage
                    val e = response.exception
                    if (failedMessage != null) {
                        failedMessage.sendingStatus = SendingStatus.FAILED
                        failedMessage.errorCode = e.code
                    }
                    failUserMessage(channel, pendingMessage, failedMessage, e, handler)
                }
            }
        }
        return pendingMessage
    }

    /**
     * Wraps the file handler in a callback that passes the failed copy and the exception, and
     * hands it to notifyFailedSend.
     */
    fun failFileMessage(
        channel: BaseChannel,
        pendingFileMessage: FileMessage,
        failedFileMessage: FileMessage,
        e: SendbirdException,
        handler: FileMessageCallback?,
    ) {
        notifyFailedSend(channel, pendingFileMessage, failedFileMessage) {
            handler?.onResult(failedFileMessage, e)
        }
    }

    /**
     * User-message version of failFileMessage. It uses the same notifier type as the early
     * not-connected path in sendOrResendUserMessage.
     */
    private fun failUserMessage(
        channel: BaseChannel,
        pendingMessage: UserMessage,
        failedMessage: UserMessage?,
        e: SendbirdException,
        handler: ErrorListener?,
    ) {
        notifyFailedSend(channel, pendingMessage, failedMessage, FileMessageFailureNotifier(handler, failedMessage, e))
    }

    /**
     * Runs the callback by way of a FileSendTask on the single executor, so it is ordered after
     * tasks already submitted there.
     */
    private fun submitSendTask(channel: BaseChannel, message: BaseMessage?, callback: () -> Any?) {
        executor.submit(FileSendTask(message, callback, this, channel))
    }
}
