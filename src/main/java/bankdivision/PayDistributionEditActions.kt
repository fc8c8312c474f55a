package bankdivision

import app.bankvalues.BankValue
import app.support.AppHelpers
import app.ui.allocation.AccountType
import app.ui.allocation.ItemAction
import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditFragment

// The action-sheet items of the pay split edit screen (PayDistributionEditFragment), as the
// tree's decompiled lambdas in app/ui/allocation (MarkPrimaryAction, RestoreItemAction,
// RestoreCardAction) do them, over the fragment's own lists and its shared view model.

/** Does nothing (the sheet's cancel item). */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}

/** Makes the bank at index the remainder: the old remainder loses the flag and gets "0". */
class MarkRemainderAction(private val fragment: PayDistributionEditFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        val banks = fragment.bankValues
        banks.firstOrNull { it.isPrimary }?.let {
            it.isPrimary = false
            it.value = "0"
        }
        banks.firstOrNull { it.index == index }?.isPrimary = true
        fragment.bankValues = banks
        fragment.refreshBankList(false)
        fragment.validateAllocation()
        fragment.trackPickAllocationAction(AccountType.BANK_ACCOUNT, ItemAction.MARK_PRIMARY)
    }
}

/** Asks to confirm removing the bank at index. */
class RemoveBankAction(private val fragment: PayDistributionEditFragment, private val index: Int) : () -> Unit {
    override fun invoke() = fragment.showRemoveBankConfirmation(index)
}

/** Asks to confirm removing the card with this id. */
class RemoveCardAction(private val fragment: PayDistributionEditFragment, private val id: String) : () -> Unit {
    override fun invoke() = fragment.showRemoveCardConfirmation(id)
}

/**
 * Moves the removed bank at index back to the active banks (a remainder stays one only if no other
 * bank is), and does the same in the other mode's stored lists when they hold it.
 */
class RestoreBankAction(private val fragment: PayDistributionEditFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        val model = fragment.editViewModel
        val isAmount = model.isAmountAllocation
        val restored = fragment.removedBanks.first { it.index == index }
        AppHelpers.insertBankValue(fragment.bankValues, restored, isAmount, true)
        AppHelpers.removeBankValueAt(index, fragment.removedBanks)
        val otherRemoved = if (isAmount) model.percentRemovedBanks else model.amountRemovedBanks
        val other = otherRemoved.firstOrNull { it.index == index }
        if (other != null) {
            val values = (if (isAmount) model.percentBankValues else model.amountBankValues).toMutableList()
            AppHelpers.insertBankValue(values, other, !isAmount, true)
            val removed = otherRemoved.toMutableList()
            AppHelpers.removeBankValueAt(index, removed)
            if (isAmount) {
                model.setPercentValues(values.map { BankValue.copy(it, 127) }, removed.map { BankValue.copy(it, 127) })
            } else {
                model.setAmountValues(values.map { BankValue.copy(it, 127) }, removed.map { BankValue.copy(it, 127) })
            }
        }
        fragment.refreshBankList(false)
        fragment.trackPickAllocationAction(AccountType.BANK_ACCOUNT, ItemAction.RESTORE)
    }
}

/** Takes the card with this id out of its removed state and puts it after the last active card. */
class RestoreCardAction(private val fragment: PayDistributionEditFragment, private val id: String) : () -> Unit {
    override fun invoke() {
        val model = fragment.editViewModel
        val cards = model.cards
        val cardIndex = cards.indexOfFirst { it.card.number == id }
        if (cardIndex >= 0) {
            val lastActive = cards.indexOfLast { !it.isRemoved }
            val card = cards.removeAt(cardIndex)
            // When the last active card sat after this one, it has moved up one, so lastActive is the slot after it.
            cards.add(if (cardIndex > lastActive) lastActive + 1 else lastActive, card.copy(isRemoved = false))
            model.updateCardItems()
        }
        fragment.refreshBankList(false)
        fragment.trackPickAllocationAction(AccountType.CARD, ItemAction.RESTORE)
    }
}
