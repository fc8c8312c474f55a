// Stand-in for the chat SDK's (not served) shared Gson, used to store create params as JSON.
package app.subscription

import com.google.gson.Gson

object JsonConverter {
    @JvmField
    val gson: Gson = Gson()
}
