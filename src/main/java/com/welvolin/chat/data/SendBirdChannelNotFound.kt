/*
 * Exception whose message names the channel id that was not found.
 */
package com.welvolin.chat.data

class SendBirdChannelNotFound(channelId: String): Exception("Sendbird Channel: $channelId not found")
