package app.chat

import app.api.ApiEndpoint
import app.channel.GroupChannelCallback
import app.notification.ChatCore
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.PostRequest
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Opens the distinct channel of the current user with the given users (made on the chat server
 * when there is none yet) and emits its URL; the channel is cached first (ChannelCreateHandler).
 * The SDK's full create path (CreateGroupChannelTask, with cover images and operators) is not in
 * the build yet: it needs the SDK's create params and request classes.
 */
class CreateChannelOnSubscribe(private val userIdList: List<String>, private val owner: ChatCollectionManager) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        val channelManager = ChatCore.INSTANCE.requireInstance(true).channelManager
        val currentUser = channelManager.context.currentUser
        val request = object : PostRequest {
            override fun d(): String = ApiEndpoint.GROUPCHANNELS.publicUrl()
            override fun a(): RequestBody {
                val ids = JsonArray()
                (userIdList + listOfNotNull(currentUser?.userId)).distinct().forEach { ids.add(it) }
                val body = JsonObject()
                body.add("user_ids", ids)
                body.addProperty("is_distinct", true)
                return body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            }
        }
        @Suppress("UNCHECKED_CAST")
        val callback = GroupChannelCallback<Any>(channelManager, ChannelCreateHandler(emitter, owner)) as app.socket.ResponseCallback<com.google.gson.JsonObject?>
        channelManager.requestQueue.send(request, null, callback)
    }
}
