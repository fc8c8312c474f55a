// Stand-in for the chat SDK's (not served) group channel list callback: a loaded page of channels,
// or the error that ended the load (then the list is null).
package app.handler

import app.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException

fun interface ChannelListResultCallback {
    fun onResult(channels: List<GroupChannel>?, e: SendbirdException?)
}
