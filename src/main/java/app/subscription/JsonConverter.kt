// Stand-in for the chat SDK's (not served) shared Gson, used to store create params as JSON. A
// user (CurrentUser, e.g. a params' mentioned users) is written as the server's user JSON and read
// back on the chat client's context, as the SDK's own adapters do.
package app.subscription

import app.notification.ChatCore
import channel.member.CurrentUser
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer

object JsonConverter {
    @JvmField
    val gson: Gson = GsonBuilder()
        .registerTypeHierarchyAdapter(CurrentUser::class.java, JsonSerializer<CurrentUser> { user, _, _ -> user.toJson() })
        .registerTypeHierarchyAdapter(CurrentUser::class.java, JsonDeserializer { json, _, _ ->
            CurrentUser(ChatCore.INSTANCE.requireInstance(false).config, json.asJsonObject)
        })
        .create()
}
