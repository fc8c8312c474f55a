package inbox

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lanletor.coremodule.db.ChatParentRemote
import com.welvolin.chat.alerts.views.AlertsFragment
import com.welvolin.chat.channels.views.ChannelListFragment

/**
 * The inbox's two pages, in the order ChatMainFragment selects them by (InboxType.CHAT = 0,
 * ALERTS = 1): the driver's owner chats and the alerts, titled from the inbox's remote config.
 */
class InboxPagerAdapter(fragmentManager: FragmentManager, private val chatParent: ChatParentRemote) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment = if (position == 0) ChannelListFragment() else AlertsFragment()

    override fun getPageTitle(position: Int): CharSequence =
        if (position == 0) chatParent.messages_title else chatParent.notifications_title
}
