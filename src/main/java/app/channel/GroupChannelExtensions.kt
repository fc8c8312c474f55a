// Stand-in for the chat SDK's (not served) helper for the channels that hold a group channel: a group channel
// itself or a feed channel (which wraps one).
package app.channel

/** Runs the block with the group channel of the channel; null for other channels. */
inline fun <R> withGroupChannel(channel: BaseChannel, block: (GroupChannel) -> R): R? = when (channel) {
    is GroupChannel -> block(channel)
    is FeedChannel -> block(channel.groupChannel)
    else -> null
}

/** Sets the current user's unread message count (the SDK's setter; zero once the channel is read). */
fun GroupChannel.setUnreadMessageCount(count: Int) {
    unreadMessageCount = count
}

/** Sets the current user's unread mention count ([GroupChannel.unreadCount]). */
fun GroupChannel.setUnreadMentionCount(count: Int) {
    unreadCount = count
}

/**
 * The value under [key] read as [T] (a number, string or boolean, or a JSON element as it is);
 * null when the key is absent or JSON null. A value that can't be read as [T] throws.
 */
inline fun <reified T> com.google.gson.JsonObject.value(key: String): T? {
    val element = get(key) ?: return null
    if (element.isJsonNull) return null
    return when (T::class) {
        Long::class -> element.asLong
        Int::class -> element.asInt
        Double::class -> element.asDouble
        Boolean::class -> element.asBoolean
        String::class -> element.asString
        else -> element
    } as T
}
