package listeners

import com.welvolin.chat.alerts.views.AlertsFragment

/** A row swiped away on the alerts page: that alert is dismissed (the list follows the inbox). */
class ChannelDeleteListener(private val fragment: AlertsFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val alert = fragment.viewModel.channels.value?.getOrNull(position) ?: return
        fragment.viewModel.chatStore.dismissAlert(alert.id)
    }
}
