package inbox

import com.welvolin.chat.views.MessageActivity

/** Shows the channel created with a user once its URL arrives. */
class ChannelSuccessHandler(private val activity: MessageActivity) : (String) -> Unit {
    override fun invoke(channelUrl: String) {
        activity.showChannel(channelUrl)
    }
}
