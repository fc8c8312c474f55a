package listeners

import app.alerts.AlertsViewModel
import com.iterable.iterableapi.IterableApi

/** A tapped alert row: its in-app message is shown (which marks it read). */
class ChannelSelectedListener(private val viewModel: AlertsViewModel) : (String) -> Unit {
    override fun invoke(alertId: String) {
        val message = viewModel.chatStore.getAlertById(alertId) ?: return
        IterableApi.instance.inAppManager.showMessage(message)
    }
}
