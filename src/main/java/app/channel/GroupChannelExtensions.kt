// Stand-in for the chat SDK's (not served) helper for the channels that hold a group channel: a group channel
// itself or a feed channel (which wraps one).
package app.channel

/** Runs the block with the group channel of the channel; null for other channels. */
inline fun <R> withGroupChannel(channel: BaseChannel, block: (GroupChannel) -> R): R? = when (channel) {
    is GroupChannel -> block(channel)
    is FeedChannel -> block(channel.groupChannel)
    else -> null
}
