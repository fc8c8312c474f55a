package com.belsaro.ui.features.connection.paydistribution.edit

import accountui.AppModel
import android.content.Context
import android.view.View
import app.analytics3.AnalyticsTracker
import app.bankvalues.BankValue
import app.belsaro.api.Api
import app.forms2.UiEventsDispatcher
import app.ixlatec.BankAccount
import app.ixlatec.SpecificAllocationMapping
import app.ixlatec.SuggestedBankAllocations
import app.ixlatec.SuggestedIxlaTec
import app.ui.allocation.BankDivisionAdapter as SplitAdapter
import com.belsaro.analytics.ScreenEvents
import distribution.CardModels
import model.SuggestedCardAllocation
import model.SuggestedCardAllocations
import viewmodel.AllocationConfig

// PayDistributionEditFragment is written against other names of the split model than the tree's
// (see README); these give it the tree's members under the names it reads.

/** A bank row's remainder flag (BankValue.isPrimary: the row shows the remainder tag). */
var BankValue.isRemainder: Boolean
    get() = isPrimary
    set(value) {
        isPrimary = value
    }

/** A bank row left without a value (BankValue.highlighted). */
var BankValue.isUndefined: Boolean?
    get() = highlighted
    set(value) {
        highlighted = value
    }

fun BankValue.copy(isRemainder: Boolean = isPrimary): BankValue =
    BankValue(name, isRemainder, value, index, allocation, fixed, highlighted)

val SuggestedIxlaTec.amountLimits: SpecificAllocationMapping? get() = amountDetails
val SuggestedIxlaTec.percentLimits: SpecificAllocationMapping? get() = percentDetails
val SuggestedIxlaTec.isPrimary: Boolean? get() = amountDetails?.isPrimary
val SuggestedIxlaTec.isRemovable: Boolean? get() = canBeRemoved
val SpecificAllocationMapping.min: String? get() = minValue
val SpecificAllocationMapping.max: String? get() = maxValue
val SpecificAllocationMapping.isRemainder: Boolean? get() = isPrimary
val BankAccount.number: String get() = accountNumber

val SuggestedBankAllocations.type: String? get() = defaultAllocationType
val SuggestedBankAllocations.hasSuggestedValues: Boolean get() = isSuggestedAllocationsCalculated
val SuggestedCardAllocations.cards: List<SuggestedCardAllocation> get() = allocations

/** A card is known by its number, as the card rows' ids are (PayDistributionEditViewModel). */
val SuggestedCardAllocation.id: String get() = card.number
val SuggestedCardAllocation.allocation get() = card

internal val AppModel.selectedLinkItem get() = linkItem
val app.model.PartnerLinkData.linkItem get() = dataPartner
internal val AppModel.account get() = linkItemLiveData

internal fun AnalyticsTracker.screen(event: ScreenEvents, data: Map<String, Any?>) = trackScreen(event, data)

fun UiEventsDispatcher.trackEvent(
    name: String,
    linkItem: String?,
    accountId: String?,
    extra: Map<String, Any?>,
    configuration: String?
) = track(name, linkItem, accountId, extra, configuration)

/** The user id the public analytics events carry, as the review screen sends it. */
val Api.configuration: String? get() = userId

/** The split list, built from the edit screen's named arguments. */
fun BankDivisionAdapter(
    context: Context,
    items: List<BankValue>,
    removedItems: List<BankValue>,
    cardItems: List<CardModels.CardEntry>,
    isAmountAllocation: Boolean,
    requiredPrecision: AllocationConfig,
    itemChanged: (String, Int) -> Unit,
    activeOptionClicked: (Int) -> Unit,
    focusListener: (View) -> Unit,
    removedOptionClicked: (Int) -> Unit,
    canPerformAction: () -> Boolean,
    performItemAction: (SplitAdapter.CardActionContext) -> Unit
) = SplitAdapter(
    context, items, removedItems, cardItems, isAmountAllocation, requiredPrecision.toScales(),
    itemChanged, activeOptionClicked, focusListener, removedOptionClicked, canPerformAction, performItemAction
)
