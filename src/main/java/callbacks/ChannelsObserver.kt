package callbacks

import androidx.lifecycle.Observer
import com.welvolin.chat.alerts.views.AlertsFragment
import com.welvolin.chat.channels.data.HcChannel

/**
 * Observer of a page's rows, chosen by [kind] (an R8 merge; kind 2 is the one the tree makes):
 * the alerts page's adapter takes each alert list its view model publishes.
 */
class ChannelsObserver(private val target: Any, private val kind: Int) : Observer<List<HcChannel>> {
    override fun onChanged(value: List<HcChannel>) {
        when (kind) {
            2 -> (target as AlertsFragment).alertsAdapter.setChannels(value)
            else -> throw IllegalStateException("no channels observer of kind $kind")
        }
    }
}
