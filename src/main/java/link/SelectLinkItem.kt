package link

import accountui.AccountModel
import accountui.AppModel
import app.ixlatec.Account
import app.model.PartnerLinkData
import app.search.SearchResultsAdapter
import app.search.SearchViewModel
import com.belsaro.Belsaro

/**
 * Makes a picked link item (and the user's account at it, if any) the one the link flow's screens
 * work on: the shared app model holds the item and the account id, the account model the account,
 * and analytics tag their events with the account and the list it was picked from.
 */
internal fun selectLinkItem(
    appModel: AppModel,
    accountModel: AccountModel,
    searchViewModel: SearchViewModel,
    item: SearchResultsAdapter.SearchItem,
    account: Account?,
    source: String? = null
) {
    appModel.linkItem.value = PartnerLinkData(
        item.dataPartner,
        item.loginHint,
        item.partnerStatus,
        account?.id,
        account?.name,
        item.payDistributionStatus,
        null
    )
    appModel.accountId.value = account?.id
    accountModel.account.value = account
    Belsaro.instance.segment?.let { tracker ->
        tracker.accountId = account?.id
        if (source != null) tracker.origin = source
    }
}
