package viewmodel

import androidx.lifecycle.ViewModel
import app.bankvalues.BankValue
import app.model.UiText
import app.support.AppHelpers
import com.belsaro.R
import distribution.CardModels
import model.SuggestedCardAllocation

/**
 * The pay distribution edit screen's state, shared across its sheets: the bank rows of the split
 * kept apart for amount and percent mode (active and removed), the mode and its switch, the
 * allocation limits, and the cards with the rows built from them.
 */
class PayDistributionEditViewModel : ViewModel() {
    var percentBankValues: List<BankValue> = emptyList()
    var amountBankValues: List<BankValue> = emptyList()
    var percentRemovedBanks: List<BankValue> = emptyList()
    var amountRemovedBanks: List<BankValue> = emptyList()

    var canSwitchAllocationType = false
    var isAmountAllocation = true
    var hasBankConfig = false
    var hasCardConfig = false
    var maxBankAllocations = 0
    var maxCardAllocations = 0

    /** The analytics "splits" value of the distribution under edit. */
    var splits: String? = null

    var cards: MutableList<SuggestedCardAllocation> = ArrayList()

    /** The card rows, rebuilt from cards by updateCardItems. */
    var cardItems: List<CardModels.CardEntry> = emptyList()
        private set

    fun setPercentValues(values: List<BankValue>, removed: List<BankValue>) {
        percentBankValues = values
        percentRemovedBanks = removed
    }

    fun setAmountValues(values: List<BankValue>, removed: List<BankValue>) {
        amountBankValues = values
        amountRemovedBanks = removed
    }

    /** The cards that are not removed, in their order. */
    fun activeCards(): List<SuggestedCardAllocation> = cards.filter { !it.isRemoved }

    /** Rebuilds the card rows: a removed card reads as removed and offers restore, the others remove. */
    fun updateCardItems() {
        cardItems = cards.map { card ->
            val color = if (card.isRemoved) R.color.arg_colorGrey16 else R.color.arg_colorGrey30
            CardModels.CardEntry(
                card.card.number,
                AppHelpers.formatMaskedCard(card),
                when {
                    card.isRemoved -> UiText.Resource(R.string.arg_pd_allocation_removed)
                    card.amount != null -> UiText.Text(card.amount)
                    card.isRequired -> UiText.Resource(R.string.arg_pd_allocation_required)
                    else -> UiText.Text("")
                },
                card.isRemoved,
                !card.isRemoved,
                color,
                color,
                if (card.isRemoved) CardModels.CardEntry.CardAction.Restore else CardModels.CardEntry.CardAction.Remove
            )
        }
    }

    /** The card row actions as the edit screen names them (the rows' CardEntry.CardAction). */
    object CardItem {
        object Action {
            val Remove = CardModels.CardEntry.CardAction.Remove
            val Restore = CardModels.CardEntry.CardAction.Restore
        }
    }
}
