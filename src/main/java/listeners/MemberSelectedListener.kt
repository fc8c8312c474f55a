package listeners

import com.welvolin.chat.alerts.views.AlertsFragment
import navigation.NavSource

/** A tapped picture of a row that names another member: that owner's page, as in the chat list. */
class MemberSelectedListener(private val fragment: AlertsFragment) : (String) -> Unit {
    override fun invoke(memberId: String) {
        fragment.viewModel.channelRepository.openOwnerChat(memberId, NavSource.NAV_OWNER_DETAIL_FROM_CHAT_LISTING)
    }
}
