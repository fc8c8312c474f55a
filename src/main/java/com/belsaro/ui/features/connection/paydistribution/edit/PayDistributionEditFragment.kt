/*
 * Lets the user edit how pay is split across bank accounts, by fixed amount or by percent, and
 * which cards stay active, then submits the split. onCreate builds an amount list and a percent
 * list from the account's suggested distribution and stores both in the shared edit view model.
 * bankValues and removedBanks hold the lists for the active mode. Switching mode saves them back
 * before loading the other mode's lists. refreshBankList rebuilds the adapter and its callbacks,
 * and every rebuild ends in validateAllocation. Confirm sends the request only when validation
 * passes, and onCreate must run before any view method because suggestedPayDistribution is
 * lateinit.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import accountui.AccountModel
import accountui.AppModel
import allocation.AllocationError
import allocation.PayDistributionValue
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.belsaro.api.Api
import app.ui.allocation.AccountType
import app.ui.allocation.BankDivisionAdapter
import app.ui.allocation.ItemAction
import bankdivision.MarkRemainderAction
import bankdivision.NoOpAction
import bankdivision.RemoveBankAction
import bankdivision.RemoveCardAction
import bankdivision.RestoreBankAction
import bankdivision.RestoreCardAction
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.analytics.TrackEvents
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroBigButton
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.components.bottomsheet.ModalBottomSheet
import com.belsaro.ui.utils.SafeGridLayoutManager
import app.forms2.ScrollAlphaController
import app.forms2.Selectable
import app.connecting.LinkItemConnectingConfig
import app.support.AppHelpers
import keyboard.HideKeyboard
import model.SuggestedCardAllocation as SuggestedIxlaTec
import model.SuggestedPayDistribution as SuggestedBankAllocations
import navigation.NavigationUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import requests.PdRequest as CouponRequest
import actionsheet.ActionItem
import actionsheet.ActionSheetModel as BottomSheetViewModel
import viewmodel.AllocationConfig
import viewmodel.PayDistributionEditViewModel
import java.math.BigDecimal

class PayDistributionEditFragment : Fragment(), Selectable, BelsaroComponent {
    /**
     * Resolved lazily, and its configuration is read only when the "pd edit - opened" event is
     * sent.
     */
    private val analyticsSettingsLazy = inject<Api>()
    /**
     * Replaced by a new adapter on every refreshBankList call, and null until the first one.
     */
    var adapter: BankDivisionAdapter? = null
    /**
     * Set once in onCreate from the account, and onCreate throws if the account has none.
     */
    private lateinit var suggestedPayDistribution: SuggestedBankAllocations

    /**
     * Shared through Koin's sharedViewModel, so the stored lists of both modes outlive a single
     * list rebuild and are reloaded on a mode switch.
     */
    val editViewModel: PayDistributionEditViewModel by sharedViewModel()
    private val connectionViewModel: AccountModel by sharedViewModel()
    private val linkViewModel: AppModel by sharedViewModel()

    /**
     * Actions are set on it just before each ModalBottomSheet is shown.
     */
    private lateinit var actionSheetModel: BottomSheetViewModel

    /**
     * Null until onViewCreated stores it, so refreshBankList can attach a new adapter to it only
     * after that.
     */
    private var bankRecyclerView: RecyclerView? = null

    /**
     * Entries of the active mode. They are looked up by their own index field, not by list
     * position.
     */
    var bankValues: MutableList<PayDistributionValue> = arrayListOf()
    var removedBanks: MutableList<PayDistributionValue> = arrayListOf()

    /**
     * Set by the first valid confirm, so repeated taps do not send a second request. It is cleared
     * again in onViewCreated.
     */
    private var confirmInProgress = false

    /**
     * Acts as a back action, navigating up and reporting the selection as handled.
     */
    override fun isSelected(): Boolean {
        findNavController().navigateUp()
        return true
    }

    private fun setUpClickListeners() {
        requireView().findViewById<BelsaroBigButton>(R.id.pdsConfirm).setOnClickListener {
            onConfirmClick(it)
        }

        requireView().findViewById<AppCompatImageView>(R.id.ammountButton).let {
            // A hidden button still gets its listener, but it cannot be tapped while gone.
            if (!editViewModel.canSwitchAllocationType)
                it.visibility = View.GONE
            it.setOnClickListener { view ->
                onAmountButtonClick(view)
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.percentButton).let {
            if (!editViewModel.canSwitchAllocationType)
                it.visibility = View.GONE
            it.setOnClickListener { view ->
                onPercentButtonClick(view)
            }
        }
    }

    /**
     * The button of the active mode is fully opaque and the other is dimmed to 0.3.
     */
    private fun updateAllocationButtons() {
        requireView().findViewById<AppCompatImageView>(R.id.ammountButton).alpha =
            if (editViewModel.isAmountAllocation) 1f else 0.3f
        requireView().findViewById<AppCompatImageView>(R.id.percentButton).alpha =
            if (editViewModel.isAmountAllocation) 0.3f else 1f
    }

    /**
     * Checks each entry against its limits, then checks the whole split, and shows at most one
     * message in errorMessageHolder. Per-entry errors pass through AppHelpers.validateValue along
     * with the previous error, so the helper decides which one is kept. Whole-split errors replace
     * one another in order, and any per-entry error beats them all. Undefined and Exceeded
     * override both kinds. Bank errors are dropped when there is no bank config, and a card error
     * shows only when no bank error remains. Returns true when nothing is shown.
     */
    fun validateAllocation(): Boolean {
        var cError: AllocationError? = null

        val amount = editViewModel.isAmountAllocation
        val maxValues = editViewModel.maxBankAllocations
        var hasRemainder = false
        var diff: BigDecimal = BigDecimal.ZERO
        var valuesCount = 0
        var remaindersCount = 0
        var isPercentRestricted = false
        var hasUndefinedValues = false

        bankValues.forEach {
            val bank = it.allocation
            valuesCount += 1
            if (it.isUndefined == true) {
                hasUndefinedValues = true
            }
            // Non-remainder entries are checked against amount or percent limits for the active
            // mode, and the last argument tells the helper the value is a percent.
            if (it.value != "remainder" && !it.isRemainder) {
                val value = it.value.ifBlank { "0" }
                // diff sums only non-remainder values. In percent mode it must reach exactly 100
                // unless exactly one remainder absorbs the rest.
                diff = diff.add(BigDecimal(value))
                cError = AppHelpers.validateValue(
                    BigDecimal(value),
                    if (amount) bank.amountLimits?.min else bank.percentLimits?.min,
                    if (amount) bank.amountLimits?.max else bank.percentLimits?.max,
                    it.name, cError, !amount
                )
            } else {
                // Only remainder entries take this branch. A blank value is validated as 0, the
                // value it is sent as.
                remaindersCount += 1
                // In amount mode a remainder gets no range check; only in percent mode is its
                // share computed and checked.
                if (!amount) {
                    // True only when a max percent is present and does not start with "100": "80"
                    // gives true, "100.00" gives false, and a missing max gives false.
                    isPercentRestricted = bank.percentLimits?.max?.startsWith("100") == false
                    // The remainder takes what the other entered values leave of 100 percent
                    var remainder = BigDecimal.valueOf(100)
                    // With others at 30 and 20 and a blank third entry, the remainder is 100 - 30
                    // - 20 = 50, and 50 is checked against this entry's percent limits.
                    bankValues.forEach { other ->
                        if (!other.isRemainder && !other.value.isBlank()) {
                            remainder = remainder.subtract(BigDecimal(other.value))
                        }
                    }
                    cError = AppHelpers.validateValue(
                        remainder,
                        bank.percentLimits?.min,
                        bank.percentLimits?.max,
                        it.name,
                        cError,
                        true
                    )
                }
                hasRemainder = true
            }
        }

        var isValid = true
        var limitError: AllocationError? = null

        // A lone entry that is the remainder in percent mode must take all 100 percent, so it
        // fails when its max is below 100. ValueOk shows the percent message.
        if (remaindersCount == 1 && valuesCount == 1 && !amount && isPercentRestricted) {
            limitError = AllocationError.ValueOk
            isValid = false
        }

        // Entered percents over 100 fail even when a remainder exists.
        if (diff > BigDecimal.valueOf(100L) && !amount) {
            limitError = AllocationError.ValueOk
            isValid = false
        }

        // compareTo ignores scale, so "100.00" equals 100. With no remainder, 60 and 40 pass while
        // 60 and 30 fail. With a total over 100 and no single remainder, this check runs after the
        // one above and replaces ValueOk with Percent.
        if (diff.compareTo(BigDecimal.valueOf(100)) != 0 && !amount && remaindersCount != 1) {
            limitError = AllocationError.Percent
            isValid = false
        }

        // Amount mode needs one entry marked as the remainder to take whatever is left.
        if (!hasRemainder && amount) {
            limitError = AllocationError.NoRemainder
            isValid = false
        }

        // A per-entry error from the loop outranks every whole-split error.
        if (cError != null) {
            isValid = false
        } else {
            cError = limitError
        }

        if (hasUndefinedValues) {
            cError = AllocationError.Undefined
            isValid = false
        }

        // With a max of 2 and three active entries this gives Exceeded("2", "1"), the limit and
        // the excess.
        if (maxValues != null) {
            val maxValuesInt = maxValues.toInt()
            if (valuesCount > maxValuesInt) {
                cError = AllocationError.Exceeded(
                    maxValues.toString(),
                    (valuesCount - maxValuesInt).toString()
                )
                isValid = false
            }
        }

        // Clears any error once all checks passed, including one the helper returned that did not
        // mark the split invalid.
        if (isValid) {
            cError = null
        }

        // Without a bank config, bank errors never show.
        if (!editViewModel.hasBankConfig) {
            cError = null
        }

        // Only active cards count against the card max, which onCreate defaults to 100.
        val cardError = if (editViewModel.hasCardConfig) {
            val cards = editViewModel.activeCards()
            if (cards.size > editViewModel.maxCardAllocations) {
                AllocationError.Exceeded(
                    editViewModel.maxCardAllocations.toString(),
                    (cards.size - editViewModel.maxCardAllocations).toString()
                )
            } else {
                null
            }
        } else {
            null
        }

        // A bank error wins over a card error.
        val error = cError ?: cardError

        // With no error the holder is reset to the gray placeholder text and then hidden.
        if (error == null) {
            val errorMessageHolder = requireView().findViewById<BelsaroTextView>(R.id.errorMessageHolder)
            errorMessageHolder.text = getString(R.string.arg_pds_allocation_error_placeholder)
            errorMessageHolder.setTextColor(Color.BLACK)
            errorMessageHolder.alpha = 0.3f

            errorMessageHolder.visibility = View.GONE
        } else {
            val errorMessageHolder = requireView().findViewById<BelsaroTextView>(R.id.errorMessageHolder)
            // Under, Above and NotEqual fill in the entry name and the limit, and Exceeded fills
            // in the limit and the excess. ValueOk shows the same text as Percent.
            errorMessageHolder.text = when (error) {
                AllocationError.NoRemainder -> getString(R.string.arg_pds_allocation_error_no_remainder)
                AllocationError.MoreThanOneRemainder -> getString(R.string.arg_pds_allocation_error_more_then_one_remainder)

                AllocationError.Percent -> getString(R.string.arg_pds_allocation_error_percent)

                is AllocationError.Under -> getString(
                    R.string.arg_pds_allocation_error_value_under_min,
                    error.name,
                    error.limit
                )

                is AllocationError.Above -> getString(
                    R.string.arg_pds_allocation_error_value_above_max,
                    error.name,
                    error.limit
                )

                is AllocationError.NotEqual -> getString(
                    R.string.arg_pds_allocation_error_value_not_equal_to_required,
                    error.name,
                    error.limit
                )

                AllocationError.FirstRemainder -> getString(R.string.arg_pds_allocation_error_first_remainder)

                is AllocationError.Exceeded -> getString(
                    R.string.arg_pds_allocation_error_max_exceeded,
                    error.limit,
                    error.excess
                )

                AllocationError.ValueOk -> getString(R.string.arg_pds_allocation_error_percent)
                AllocationError.Undefined -> getString(R.string.arg_pds_allocation_error_distribution_undefined)
            }

            // Sends the shown text. The account id falls back to the separate accountId value when
            // no account is loaded.
            Belsaro.instance.segment?.track(
                TrackEvents.PD_ERROR_SHOWN, mapOf(
                    "message" to
                            errorMessageHolder.text.toString(),
                    "linkItem" to linkViewModel.selectedLinkItem.value?.linkItem?.id,
                    "accountId" to (linkViewModel.account.value?.id
                        ?: linkViewModel.accountId.value)
                )
            )

            errorMessageHolder.setTextColor(Color.RED)
            errorMessageHolder.alpha = 1f
            errorMessageHolder.visibility = View.VISIBLE
        }

        return error == null
    }

    /**
     * Builds the starting state of both modes from the suggested distribution. It first empties
     * the four stored lists of the shared view model, so nothing from an earlier use carries over.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionSheetModel = ViewModelProvider(requireActivity()).get(BottomSheetViewModel::class.java)
        // error() throws IllegalStateException when the account or its suggestion is missing.
        suggestedPayDistribution =
            connectionViewModel.account.value?.suggestedPayDistribution ?: error("Account's `suggestedPayDistribution` is required for `PayDistributionEditFragment`")

        val payDistribution = suggestedPayDistribution
        editViewModel.percentBankValues = emptyList()
        editViewModel.amountBankValues = emptyList()
        editViewModel.percentRemovedBanks = emptyList()
        editViewModel.amountRemovedBanks = emptyList()
        val firstAllocation = payDistribution.bankAllocations?.allocations?.firstOrNull()
        // Switching between amount and percent is offered only when the first allocation has both
        // kinds of limits.
        editViewModel.canSwitchAllocationType =
            firstAllocation?.amountLimits != null && firstAllocation.percentLimits != null
        editViewModel.splits = AppHelpers.getSplits(payDistribution)
        val bankConfig = payDistribution.bankAllocations
        // A switchable config follows its type string, a fixed one uses amount when its first
        // allocation has amount limits, and no bank config at all defaults to amount.
        editViewModel.isAmountAllocation = if (bankConfig != null) {
            if (editViewModel.canSwitchAllocationType) {
                bankConfig.type == "amount"
            } else {
                bankConfig.allocations?.firstOrNull()?.amountLimits != null
            }
        } else {
            true
        }
        editViewModel.hasCardConfig = payDistribution.cardAllocations != null
        editViewModel.hasBankConfig = payDistribution.bankAllocations != null
        // A missing max becomes 100, as in the bank list below.
        editViewModel.maxBankAllocations = payDistribution.bankAllocations?.maxAllocations ?: 100
        editViewModel.maxCardAllocations = payDistribution.cardAllocations?.maxAllocations ?: 100
        editViewModel.cards = (payDistribution.cardAllocations?.cards?.toMutableList()
            ?: ArrayList()) as ArrayList<SuggestedIxlaTec>
        editViewModel.updateCardItems()

        // Builds the entry lists only when none exist yet.
        if (bankValues.isEmpty()) {
            val allocationList = arrayListOf<PayDistributionValue>()
            val percentAllocationList = arrayListOf<PayDistributionValue>()

            suggestedPayDistribution.let { pdOpt ->
                pdOpt.bankAllocations?.let { limit ->
                    limit.allocations?.forEachIndexed { index, element ->
                        val bankName = element.bankAccount.name
                        // Without suggested values every non-primary entry starts undefined, and
                        // validation reports Undefined until the user types a value into it.
                        val isUndefined = !limit.hasSuggestedValues && element.isPrimary != true
                        // Only a defined entry whose amount limits mark it as remainder starts as
                        // the remainder.
                        val isRemainder =
                            !isUndefined && (element.amountLimits?.isRemainder ?: false)

                        // && binds tighter than ||. An entry stays active when it is within the
                        // max (100 if missing) and not removed, and every entry stays active when
                        // there are no suggested values. With a max of 2 and suggestions present,
                        // the third entry goes to removedBanks.
                        if (index < (limit.maxAllocations ?: 100) && element.isRemoved != true ||
                            !limit.hasSuggestedValues
                        ) {
                            // The index field is the position in the active list, so active
                            // indexes run 0, 1, 2 and so on, and removed entries count separately.
                            val value = PayDistributionValue(
                                bankName,
                                element.isPrimary == true,
                                "0",
                                allocationList.size,
                                element,
                                isRemainder,
                                isUndefined
                            )
                            allocationList.add(value)
                            // The percent entry is a separate copy with no remainder, so editing a
                            // value in one mode leaves the other mode's entry unchanged.
                            percentAllocationList.add(value.copy(isRemainder = false))
                        } else {
                            // Both modes start with the same removedBanks list.
                            removedBanks.add(
                                PayDistributionValue(
                                    bankName,
                                    element.isPrimary == true,
                                    "0",
                                    removedBanks.size,
                                    element,
                                    false,
                                    null
                                )
                            )
                        }
                    }
                }
            }

            bankValues = if (editViewModel.isAmountAllocation) {
                allocationList
            } else {
                percentAllocationList
            }

            // bankValues already points at one of these two lists, so it receives the suggested
            // values applied here.
            AppHelpers.applySuggestedValues(percentAllocationList, false, suggestedPayDistribution)
            // Both modes' lists are stored in the view model so that a later mode switch can
            // reload them.
            editViewModel.setPercentValues(percentAllocationList, removedBanks)
            AppHelpers.applySuggestedValues(allocationList, true, suggestedPayDistribution)
            editViewModel.setAmountValues(allocationList, removedBanks)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater
        .inflate(
            R.layout.arg_fragment_data_partner_payment_distribution_bank_list,
            container,
            false
        )

    @SuppressLint("CutPasteId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setElevation(view, 1f)

        val resultsLayout = requireView().findViewById<ConstraintLayout>(R.id.scrollViewConstraintPD)
        val activityContext = requireActivity()
        val context = requireContext()
        val typedValue = TypedValue()
        // The action bar height in pixels from the theme, or 0 when the attribute does not
        // resolve.
        val actionBarHeight =
            if (activityContext.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true))
                TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
            else
                0
        val displayMetrics = context.resources.displayMetrics
        // The offset is 85 dp when the action bar is over 150 px and 70 dp otherwise. At a density
        // of 3 with 2000 px of screen height and a 70 dp offset, the minimum height is 2000 - 210
        // = 1790 px.
        val offset = (if (actionBarHeight > 150) 15 else 0) + 70
        resultsLayout.minHeight = displayMetrics.heightPixels - (displayMetrics.density * offset).toInt()

        // Lets confirm send again after the user comes back to this view.
        confirmInProgress = false

        setUpToolbar()
        setUpClickListeners()

        updateAllocationButtons()
        // Creates the adapter first. bankRecyclerView is still null here, so the adapter is
        // attached by the lines below.
        refreshBankList(false)
        val bankInputList = requireView().findViewById<RecyclerView>(R.id.bankInputList)
        requireView().findViewById<RecyclerView>(R.id.bankInputList)
            .setLayoutManager(SafeGridLayoutManager(bankInputList.getContext(), 1, 1, false))
        requireView().findViewById<RecyclerView>(R.id.bankInputList)
            .setAdapter(adapter)
        bankRecyclerView = requireView().findViewById(R.id.bankInputList)

        // With no item animator, rows updated during typing redraw without animation.
        bankInputList.itemAnimator = null

        val linkItemUid = linkViewModel.selectedLinkItem.value?.linkItem?.id
        val accountId =
            linkViewModel.account.value?.id

        Belsaro.instance.segment?.screen(
            ScreenEvents.PD_EDIT_SCREEN_OPENED, mapOf(
                "linkItem" to linkItemUid,
                "accountId" to accountId,
                "defaultSplit" to
                        AppHelpers.getDefaultSplit(suggestedPayDistribution),
                "splits" to editViewModel.splits
            )
        )

        // Reading the value here resolves the lazily injected Api.
        Belsaro.instance.publicBi?.trackEvent(
            "pd edit - opened",
            linkItem = linkItemUid,
            accountId = accountId,
            extra = mapOf(
                "defaultSplit" to
                        AppHelpers.getDefaultSplit(suggestedPayDistribution),
                "splits" to editViewModel.splits
            ),
            configuration = analyticsSettingsLazy.value.configuration
        )

        ScrollAlphaController(
            requireView().findViewById<ScrollView>(R.id.scrollContainer),
            requireView().findViewById<ConstraintLayout>(R.id.shadowLine)
        )

        if (suggestedPayDistribution.bankAllocations?.hasSuggestedValues == true) {
            validateAllocation()
        }
    }

    private fun setUpToolbar() {
        requireView().findViewById<ConstraintLayout>(R.id.toolbarBackHolder)
            .setOnClickListener {
                onBackButtonClick(it)
            }
    }

    /**
     * Validates first, so the error text read for analytics is the one just set.
     */
    private fun onConfirmClick(it: View) {
        val valid = validateAllocation()

        Belsaro.instance.segment?.track(
            TrackEvents.PD_CONFIRM_CLICK, mapOf(
                "error" to
                        if (!valid)
                            requireView().findViewById<BelsaroTextView>(R.id.errorMessageHolder).text.toString()
                        else
                            null,
                "linkItem" to linkViewModel.selectedLinkItem.value?.linkItem?.id,
                "accountId" to (linkViewModel.account.value?.id)
            )
        )

        // Nothing is sent while the split is invalid or a send is already under way.
        if (valid && !confirmInProgress) {
            confirmInProgress = true
            val accountRequest = connectionViewModel

            // Only the active mode's entries are sent.
            val activeItems = bankValues
            val allocationType = if (editViewModel.isAmountAllocation) "amount" else "percent"
            val bankAllocations = if (activeItems.isNotEmpty()) {
                activeItems.map {
                    val bank = it.allocation
                    // A remainder is sent as "remainder" and a blank value as "0", so an entry
                    // left empty counts as 0.
                    val value = if (it.isRemainder) "remainder" else if (it.value.isBlank()) "0" else it.value
                    CouponRequest.IxlaTec(bank.id, bank.bankAccount, allocationType, value)
                }
            } else {
                null
            }
            // The emptiness check uses every card, but only active cards are sent, so with all
            // cards removed an empty list is sent rather than null.
            val cardAllocations = if (editViewModel.cards.isNotEmpty()) {
                editViewModel
                    .activeCards()
                    .map {
                        CouponRequest.Card(it.id, it.allocation)
                    }
            } else {
                null
            }

            // Taken from the app config, and the !! below throws if it is absent.
            val suggestedPayDistributionRequestConfig =
                Belsaro.instance.config.payDistributionConfig

            accountRequest.updatePayDistribution(
                CouponRequest(
                    suggestedPayDistributionRequestConfig!!,
                    bankAllocations,
                    cardAllocations
                )
            )
            // Navigates to the connecting screen right after submitting, without waiting for a
            // result.
            NavigationUtils.navigateSafely(
                findNavController(),
                R.id.linkItemConnectingFragment,
                bundleOf("LinkItemConnectingConfig" to LinkItemConnectingConfig.PAY_DISTRIBUTION)
            )
        }
    }

    private fun onBackButtonClick(it: View) {
        requireActivity().onBackPressed()
    }

    private fun onAmountButtonClick(it: View) {
        setAllocationType(true)
    }

    private fun onPercentButtonClick(it: View) {
        setAllocationType(false)
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise the current lists belong to the old mode,
     * so they are saved under that mode before the new mode's lists are loaded.
     */
    private fun setAllocationType(isAmount: Boolean) {
        if (editViewModel.isAmountAllocation == isAmount) return

        editViewModel.isAmountAllocation = isAmount

        Belsaro.instance.segment?.track(
            TrackEvents.SWITCH_ALLOCATION_TYPE_CLICK, mapOf(
                "allocationType" to
                        if (isAmount) "amount" else "percent",
                "linkItem" to linkViewModel.selectedLinkItem.value?.linkItem?.id,
                "accountId" to (linkViewModel.account.value?.id)
            )
        )
        if (isAmount) {
            editViewModel.setPercentValues(bankValues, removedBanks)
        } else {
            editViewModel.setAmountValues(bankValues, removedBanks)
        }

        updateAllocationButtons()
        refreshBankList(true)
    }

    /**
     * With reloadValues set, it copies the active mode's stored lists into new lists. The lists
     * are new, but the entries are the same objects the view model holds.
     */
    fun refreshBankList(reloadValues: Boolean) {
        if (reloadValues) {
            bankValues = arrayListOf<PayDistributionValue>().also {
                val valuesToCopy = if (editViewModel.isAmountAllocation) {
                    editViewModel.amountBankValues
                } else {
                    editViewModel.percentBankValues
                }
                it.addAll(valuesToCopy)
            }
            removedBanks = arrayListOf<PayDistributionValue>().also {
                val valuesToCopy = if (editViewModel.isAmountAllocation) {
                    editViewModel.amountRemovedBanks
                } else {
                    editViewModel.percentRemovedBanks
                }
                it.addAll(valuesToCopy)
            }
        }

        // Precision is the scale of the min strings: "0.01" gives 2 and "1" gives 0. A missing min
        // gives 2, and no bank config gives 0 for both.
        val requiredPrecision: AllocationConfig = suggestedPayDistribution.bankAllocations?.let { limit ->
            AllocationConfig(
                minAmountPrecision = limit.minAmount?.let { BigDecimal(it).scale() } ?: 2,
                minPercentPrecision = limit.minPercent?.let { BigDecimal(it).scale() } ?: 2
            )
        } ?: AllocationConfig(0, 0)
        // Value edits, option taps, focus changes and card actions from the rows come back to this
        // fragment through these callbacks.
        adapter = BankDivisionAdapter(
            context = requireContext(),
            items = bankValues,
            removedItems = removedBanks,
            cardItems = editViewModel.cardItems,
            isAmountAllocation = editViewModel.isAmountAllocation,
            requiredPrecision = requiredPrecision,
            itemChanged = { value: String, index: Int ->
                onValueChangedCallback(
                    value,
                    index
                )
            },
            activeOptionClicked = { index: Int ->
                onActiveOptionClick(
                    index
                )
            },
            focusListener = { setFocusListener(it) },
            removedOptionClicked = { index: Int ->
                onRemovedOptionClick(
                    index
                )
            },
            canPerformAction = { canRestoreBank() },
            performItemAction = { actionContext: BankDivisionAdapter.CardActionContext ->
                when (actionContext.action) {
                    // A remove sheet with a destructive remove action and a cancel action.
                    PayDistributionEditViewModel.CardItem.Action.Remove -> {
                        actionSheetModel.setActions(
                            items = listOf(
                                ActionItem(
                                    text = resources.getString(R.string.arg_pd_edit_remove_card),
                                    callback = RemoveCardAction(this, actionContext.id),
                                    closeOnSelect = false,
                                    isDestructive = true
                                ),
                                ActionItem(
                                    text = resources.getString(R.string.arg_cancel),
                                    callback = NoOpAction,
                                    closeOnSelect = false,
                                    isDestructive = false
                                )
                            ),
                            title = actionContext.name,
                            subtitle = "",
                            headerAccessoryView = null
                        )

                        ModalBottomSheet().show(parentFragmentManager, null)
                    }

                    // A restore sheet with a single restore action.
                    PayDistributionEditViewModel.CardItem.Action.Restore -> {
                        actionSheetModel.setActions(
                            items = listOf(
                                ActionItem(
                                    text = resources.getString(R.string.arg_pd_edit_restore_card),
                                    callback = RestoreCardAction(this, actionContext.id),
                                    closeOnSelect = false,
                                    isDestructive = false
                                )
                            ),
                            title = actionContext.name,
                            subtitle = resources.getString(R.string.arg_removed_card_subtitle),
                            headerAccessoryView = null
                        )
                        val bottomSheet = ModalBottomSheet()

                        bottomSheet.show(getParentFragmentManager(), "TAG")
                    }

                    else -> {
                        //do nothing
                    }
                }
            }
        )

        // Does nothing before onViewCreated has set bankRecyclerView.
        bankRecyclerView?.adapter = adapter
        adapter?.notifyDataSetChanged()

        validateAllocation()
    }

    /**
     * Asks in a dialog, and only the positive button removes the card.
     */
    fun showRemoveCardConfirmation(id: String) {
        val textView = TextView(activity)
        textView.setPadding(30, 30, 30, 20)
        textView.setTextColor(Color.BLACK)
        textView.textSize = 18f
        textView.setText(getString(R.string.arg_remove_card_confirmation))

        AlertDialog.Builder(requireContext()).apply {
            setCustomTitle(textView)
            setNegativeButton(getString(R.string.arg_cancel)) { d, _ ->
                d.cancel()
            }
            setPositiveButton(getString(R.string.arg_remove)) { _, _ ->
                removeCard(id)
            }
        }.show()
    }

    /**
     * Asks in a dialog, and only the positive button removes the bank entry.
     */
    fun showRemoveBankConfirmation(index: Int) {
        val textView = TextView(activity)
        textView.setPadding(30, 30, 30, 20)
        textView.setTextColor(Color.BLACK)
        textView.textSize = 18f
        textView.setText(getString(R.string.arg_remove_bank_confirmation))

        AlertDialog.Builder(requireContext()).apply {
            setCustomTitle(textView)
            setNegativeButton(getString(R.string.arg_cancel)) { d, _ ->
                d.cancel()
            }
            setPositiveButton(getString(R.string.arg_remove)) { _, _ ->
                removeBank(index)
            }
        }.show()
    }

    /**
     * Marks the card removed by taking it out and adding a removed copy at the end of the list. An
     * unknown id leaves the cards unchanged but still refreshes and tracks.
     */
    private fun removeCard(id: String) {
        view?.clearFocus()
        val values = editViewModel.cards
        val index = values.indexOfFirst { it.id == id }
        if (index >= 0) {
            values.removeAt(index)
                .let { it.copy(isRemoved = true) }
                .let { values.add(it) }
            editViewModel.updateCardItems()
        }
        refreshBankList(false)
        trackPickAllocationAction(
            accountType = AccountType.CARD,
            actionType = ItemAction.REMOVE
        )
    }

    /**
     * Moves the entry with index i from the active list to the removed list through AppHelpers. It
     * then repeats the move on the other mode's stored lists, so both modes keep the same set of
     * entries. bank!! throws when no active entry has that index.
     */
    private fun removeBank(i: Int) {
        view?.clearFocus()

        var banks = bankValues
        val bank = banks.find { it.index == i }
        banks = removedBanks
        AppHelpers.addBankItem(banks, bank!!, editViewModel.isAmountAllocation, false)

        removedBanks = banks

        banks = bankValues
        AppHelpers.removeBankItem(i, banks)

        bankValues = banks

        // The other mode's lists are changed on copies and stored back as fresh copies of each
        // entry.
        val isAmount = editViewModel.isAmountAllocation
        if (isAmount) {
            val otherBank = editViewModel.percentBankValues.find { it.index == i }
            if (otherBank != null) {
                val values = editViewModel.percentBankValues.toMutableList()
                AppHelpers.removeBankItem(i, values)
                editViewModel.percentBankValues = values.map {
                    it.copy()
                }

                val removed = editViewModel.percentRemovedBanks.toMutableList()
                AppHelpers.addBankItem(removed, otherBank, !isAmount, false)
                editViewModel.percentRemovedBanks = removed.map {
                    it.copy()
                }
            }
        } else {
            val otherBank = editViewModel.amountBankValues.find { it.index == i }
            if (otherBank != null) {
                val values = editViewModel.amountBankValues.toMutableList()
                AppHelpers.removeBankItem(i, values)
                editViewModel.amountBankValues = values.map {
                    it.copy()
                }

                val removed = editViewModel.amountRemovedBanks.toMutableList()
                AppHelpers.addBankItem(removed, otherBank, !isAmount, false)
                editViewModel.amountRemovedBanks = removed.map {
                    it.copy()
                }
            }
        }
        refreshBankList(false)
        trackPickAllocationAction(
            accountType = AccountType.BANK_ACCOUNT,
            actionType = ItemAction.REMOVE
        )

        validateAllocation()
    }

    /**
     * Ignores a value that is unchanged or an index with no entry. Otherwise it stores the value
     * and clears the undefined flag. In percent mode it then spreads whatever is left of 100
     * percent across every entry after the edited one.
     */
    private fun onValueChangedCallback(
        value: String,
        index: Int
    ) {
        val item = bankValues.find { it.index == index }
        if (item != null && item.value != value) {
            item.value = value
            item.isUndefined = false

            if (!editViewModel.isAmountAllocation) {
                val banks = bankValues
                val bankAdapter = adapter!!
                val context = requireContext()
                val recycler = view?.findViewById<RecyclerView>(R.id.bankInputList)
                val count = banks.size
                var sum = 0f
                // Values after the edited one share what is left of 100 percent
                for (i in 0 until count) {
                    // Looks up entries by index field, which works because active indexes run from
                    // 0 to count - 1.
                    val current = banks.find { it.index == i }?.value
                    if (i < index) {
                        sum += if (!current.isNullOrBlank() && current != "remainder")
                            current.toFloat()
                        else {
                            0f
                        }
                    }
                    if (i == index) {
                        sum += if (!value.isBlank() && value != "remainder") value.toFloat() else 0f
                    }
                    if (i > index) {
                        // divideBy counts the entries after the edited one and stays fixed for the
                        // whole loop. With four entries and index 0 set to "0", (100 - 0) / 3
                        // floors to 33.33 for indexes 1 and 2. The last entry takes what is left,
                        // 100 - 0 - 33.33 * 2 = 33.34, so the total comes to 100.00.
                        val divideBy = (banks.lastIndex - index).toFloat()
                        // The float result goes through toString before BigDecimal, so the decimal
                        // shown is the float's printed form.
                        val splitValue = BigDecimal(((100f - sum) / divideBy).toString())
                        var data = splitValue.setScale(2, BigDecimal.ROUND_FLOOR)
                        if (i == banks.lastIndex) {
                            data = BigDecimal.valueOf(100L)
                                .subtract(BigDecimal(sum.toString()))
                                .subtract(data.multiply(BigDecimal.valueOf(banks.lastIndex - index - 1L)))
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                        }
                        // Only rows whose value changed are updated.
                        if (current != data.toString()) {
                            val changed = banks.find { it.index == i }
                            if (changed != null) {
                                changed.value = data.toString()
                            }
                            val activity = context as Activity
                            // Updating a RecyclerView while it computes a layout throws, so the
                            // row update is skipped then. The new value still stays in the entry.
                            if (recycler != null && !recycler.isComputingLayout) {
                                activity.runOnUiThread {
                                    bankAdapter.notifyItemChanged(i)
                                }
                            }
                        }
                    }
                }
                bankValues = banks
            }
        }
    }

    /**
     * Restoring is allowed only while the bank max is above the number of active entries. A
     * missing max counts as 0 here, so restoring is never allowed then. With a max of 3 and 2
     * active entries it is allowed.
     */
    private fun canRestoreBank(): Boolean =
        suggestedPayDistribution.bankAllocations?.let {
            val limit = it.maxAllocations?.toInt() ?: 0
            limit > bankValues.size
        } ?: false

    /**
     * When a field loses focus, the keyboard is hidden and the split is validated again.
     */
    private fun setFocusListener(view: View) {
        view.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                HideKeyboard.hide(view)
                validateAllocation()
            }
        }
    }

    /**
     * Builds the sheet for an active entry: a mark-remainder option when AppHelpers allows one,
     * and a remove option when the allocation is removable. The sheet is shown even when neither
     * option applies.
     */
    private fun onActiveOptionClick(
        index: Int,
    ) {
        val item = bankValues.find { it.index == index }
        if (item != null) {
            val options = arrayListOf<ActionItem>()
            if (AppHelpers.canMarkAsRemainder(index, bankValues, editViewModel.isAmountAllocation)) {
                options.add(
                    ActionItem(
                        text = resources.getString(R.string.arg_mark_remainder),
                        callback = MarkRemainderAction(this, index),
                        closeOnSelect = false,
                        isDestructive = false
                    )
                )
            }
            val canRemove = bankValues
                .find { it.index == index }
                ?.allocation?.isRemovable == true

            if (canRemove) {
                options.add(
                    ActionItem(
                        text = resources.getString(R.string.arg_remove),
                        callback = RemoveBankAction(this, index),
                        closeOnSelect = false,
                        isDestructive = true
                    )
                )
            }

            // The subtitle masks every digit but the last four, so "12345678" shows as "••••5678".
            val accountNumber = item.allocation.bankAccount.number
            actionSheetModel.setActions(
                items = options,
                title = item.name,
                subtitle = "\u2022".repeat(accountNumber.length - 4) +
                        accountNumber.substring(accountNumber.length - 4),
                headerAccessoryView = null
            )

            ModalBottomSheet().show(parentFragmentManager, "TAG")

            Belsaro.instance.segment?.track(
                TrackEvents.OPEN_ALLOCATION_ACTIONS, mapOf(
                    "linkItem" to linkViewModel.selectedLinkItem.value?.linkItem?.id,
                    "accountId" to (linkViewModel.account.value?.id
                        ?: linkViewModel.accountId.value)
                )
            )
        }
    }

    /**
     * Opens a restore sheet for a removed entry, but only while canRestoreBank allows another
     * active entry.
     */
    private fun onRemovedOptionClick(
        index: Int,
    ) {
        if (canRestoreBank()) {
            val bank = removedBanks.find { it.index == index }
            if (bank != null) {
                actionSheetModel.setActions(
                    items = listOf(
                        ActionItem(
                            text = resources.getString(R.string.arg_restore),
                            callback = RestoreBankAction(this, index),
                            closeOnSelect = false,
                            isDestructive = false
                        )
                    ),
                    title = bank.name,
                    subtitle = resources.getString(R.string.arg_removed_bank_options_subtitle),
                    headerAccessoryView = null
                )
                ModalBottomSheet().show(parentFragmentManager, "TAG")
            }
        }
    }

    /**
     * Sends the account type, the action and the ids of the link item and the account.
     */
    fun trackPickAllocationAction(
        accountType: AccountType,
        actionType: ItemAction
    ) {
        Belsaro.instance.segment?.track(
            TrackEvents.PICK_ALLOCATION_ACTION, mapOf(
                "destination" to accountType.raw,
                "action" to actionType.raw,
                "linkItem" to linkViewModel.selectedLinkItem.value?.linkItem?.id,
                "accountId" to linkViewModel.account.value?.id
            )
        )
    }
}
