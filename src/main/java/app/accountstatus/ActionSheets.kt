package app.accountstatus

import accountui.AccountModel
import actionsheet.ActionItem
import actionsheet.ActionSheetModel
import androidx.fragment.app.Fragment
import app.belsaro.api.Api
import app.ixlatec.LinkItemSearchResponse
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.ui.components.bottomsheet.ModalBottomSheet

/** The account sheet of the connected and account-error screens. */
internal object ActionSheets {
    /**
     * Shows the account's action sheet: removing the connection (the account model then posts
     * itemRemoved) or cancelling. The screen's name (title) tags the analytics of the removal.
     */
    @JvmStatic
    fun show(
        fragment: Fragment,
        title: String,
        sheetModel: ActionSheetModel,
        api: Api,
        accountModel: AccountModel,
        accountId: String,
        linkItem: LinkItemSearchResponse.LinkItem
    ) {
        val remove = ActionItem(
            fragment.getString(R.string.arg_remove_connection),
            {
                Belsaro.instance.segment?.button = "remove_connection"
                accountModel.removeAccount(accountId)
            },
            isDestructive = true
        )
        val cancel = ActionItem(fragment.getString(R.string.arg_cancel), {})
        sheetModel.show(listOf(remove, cancel), title, linkItem.name)
        ModalBottomSheet().show(fragment.parentFragmentManager, "ACCOUNT_SHEET")
    }
}
