/*
 * Builds a review list of the account's suggested pay distribution and lets the user confirm it,
 * edit it or close the screen. onCreate calls buildReviewItems, which reads the distribution from
 * the shared AccountModel, stores it and its flags in the shared ReviewViewModel, and publishes
 * card and bank rows to that view model's items LiveData. onViewCreated observes those items to
 * bind the buttons and list, and observeAccount fills the title, subtitle and partner logo. The
 * linkItem observer writes to text views that bindViews assigns, so bindViews must run first or
 * the lateinit access throws. Confirming starts the review on AccountModel and navigates to the
 * connecting screen at most once; editing navigates to the edit fragment.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.analytics.TrackEvents
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroBigButton
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroUnderlinedButton
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.utils.SafeGridLayoutManager
import app.belsaro.api.Api
import io.ui.ButtonVariant
import app.connecting.LinkItemConnectingConfig
import app.support.AppHelpers
import items.ReviewItem
import model.SuggestedCardAllocation
import model.SuggestedPayDistribution
import app.link.login.LoginNavigator
import review.ReviewAdapter
import review.ReviewViewModel
import app.model.UiText
import support.toFlags
import app.forms2.Selectable
import app.forms2.ScrollAlphaController as ShadowScrollListener
import logos.loadLogo
import accountui.AccountModel
import accountui.AppModel
import app.concurrent.ValueProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/** Shows the suggested pay distribution allocations for review. */
internal class PayDistributionReviewFragment : BaseFragment(), Selectable, BelsaroComponent {

    /**
     * Replaced with a new adapter on every items emission, because bindViews runs again each time.
     */
    private lateinit var adapter: ReviewAdapter

    /**
     * Assigned in bindViews; observeAccount's observer writes to the two text views, so they must
     * be bound before it fires.
     */
    private lateinit var confirmButton: BelsaroBigButton
    private lateinit var editButton: BelsaroUnderlinedButton
    private lateinit var confirmHintTextView: TextView
    private lateinit var confirmTitleTextView: TextView

    /**
     * Koin's sharedViewModel scopes these to the host activity, so other fragments of that
     * activity get the same instances.
     */
    private val reviewViewModel: ReviewViewModel by sharedViewModel()
    private val accountModel: AccountModel by sharedViewModel()
    private val appModel: AppModel by sharedViewModel()

    private val api: Api by inject()
    /**
     * Guards navigateToConnecting against repeated confirm clicks; onViewCreated resets it, so a
     * recreated view can navigate again.
     */
    private var hasNavigated = false

    private lateinit var suggestedPayDistribution: SuggestedPayDistribution

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // Must run before the next two lines, which read the pd and flags it sets. If the
            // account has no suggested distribution, checkNotNull throws, reportException receives
            // it and both assignments are skipped.
            buildReviewItems()
            suggestedPayDistribution = reviewViewModel.pd
            appModel.reviewFlags = reviewViewModel.flags
        } catch (e: Exception) {
            reportException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return try {
            inflater.inflate(
                R.layout.arg_fragment_pay_distribution_review, container, false
            )
        } catch (e: Exception) {
            reportException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            // Raises the root view's Z so it draws above siblings with a lower translationZ.
            ViewCompat.setTranslationZ(view, 1f)

            // onCreate already set the value, so the first emission arrives once the view
            // lifecycle starts; each later emission rebinds everything.
            reviewViewModel.items.observe(viewLifecycleOwner) { items -> bindViews(view, items) }

            val scrollView = view.findViewById<ScrollView>(R.id.scrollContainer)
            val shadowLine = view.findViewById<ConstraintLayout>(R.id.shadowLine)
            // The fragment keeps no reference to this controller.
            ShadowScrollListener(scrollView, shadowLine)
            hasNavigated = false
            observeAccount()
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * Handles the Selectable callback by finishing the whole host activity and reporting it
     * handled.
     */
    override fun isSelected(): Boolean {
        requireActivity().finish()
        return true
    }

    private fun buildReviewItems() {
        val viewModel = reviewViewModel

        // Throws IllegalStateException with this message when the account or its distribution is
        // missing.
        val suggestedPayDistribution = checkNotNull(accountModel.account.value?.suggestedPayDistribution) {
            "Account's `suggestedPayDistribution` is required for `PayDistributionReviewFragment`"
        }

        viewModel.pd = suggestedPayDistribution
        // Flag order is bank allocations present, then card allocations present; startReview later
        // receives these flags.
        viewModel.flags = toFlags(listOf(suggestedPayDistribution.bankAllocations != null, suggestedPayDistribution.cardAllocations != null))

        // Banks
        val bankRows = suggestedPayDistribution.bankAllocations?.let { bankAllocations ->
            bankAllocations.allocations.let { allocations ->

                val firstAllocation = allocations?.firstOrNull()
                    ?: error("Server must return at least one suggested allocation")

                // Only the first allocation decides the format for every bank row, and the error
                // above fires when allocations is null or empty. Example: precision "percent" with
                // first percent "25" and amount "500" shows percentages; if that first amount is
                // blank, all rows show currency.
                val isPercentagePD = (bankAllocations.amountPrecision == "percent")
                val showPercentage = isPercentagePD
                                    && firstAllocation.percentDetails?.value.isNullOrBlank().not()
                                    && firstAllocation.amountDetails?.value.isNullOrBlank().not()
                val showAmount = !showPercentage

                allocations?.map { suggestedIxlaTec ->
                    val isRemoved = suggestedIxlaTec.isRemoved == true
                    val isNew = suggestedIxlaTec.isNew == true
                    val isCalculated = bankAllocations.isSuggestedAllocationsCalculated
                    // A row is editable when the whole set is calculated or when this allocation
                    // is new.
                    val canEdit = isCalculated || suggestedIxlaTec.isNew == true

                    // Precedence: a primary amount shows the remainder label even if the row is
                    // removed, then removed, then the formatted value.
                    val text = if (suggestedIxlaTec.amountDetails?.isPrimary == true)
                        UiText.Resource(R.string.arg_remainder)
                    else if (isRemoved)
                        UiText.Resource(R.string.arg_pd_allocation_removed)
                    else
                        UiText.Text(
                            when {
                                // Example: amount "1250.5" gives "$1,250.50" and a missing value
                                // gives "$0.00"; percent "25" becomes 0.25 and prints "25%". A
                                // non-numeric string makes BigDecimal throw NumberFormatException.
                                showAmount -> NumberFormat.getCurrencyInstance(Locale.US).format(BigDecimal(suggestedIxlaTec.amountDetails?.value ?: "0"))
                                else -> NumberFormat.getPercentInstance(Locale.US).format(
                                    BigDecimal(suggestedIxlaTec.percentDetails?.value ?: "0").divide(BigDecimal(100))
                                )
                            }
                        )

                    // Removed rows use the lighter grey; the text animation tag reflects removed
                    // or not editable, and the icon tag reflects removed alone.
                    ReviewItem.Row(
                        iconRes = R.drawable.arg_ic_bank_account,
                        titleColorRes = if (isRemoved)
                            R.color.arg_colorGrey16
                        else
                            R.color.arg_colorGrey30,
                        isNew = isNew,
                        primaryText = suggestedIxlaTec.bankAccount.name,
                        textAnimationTags = ValueProvider.toVisibility(isRemoved || !canEdit),
                        text = text,
                        onClick = canEdit,
                        iconAnimationTag = ValueProvider.toVisibility(isRemoved),
                        testTag = "ixlaTecRow"
                    )
                }
            }
        } ?: emptyList()

        // Cards
        val cardRows = suggestedPayDistribution.cardAllocations?.let { cardAllocations ->
            cardAllocations.allocations.map { suggestedCardAllocation ->
                buildCardRow(suggestedCardAllocation)
            }
        } ?: emptyList()

        // Cards come before banks, and each header appears only when its section has rows, so an
        // empty distribution yields an empty list.
        viewModel.items.value = listOf(
            if (cardRows.isNotEmpty()) listOf(ReviewItem.Header(R.string.arg_pd_cards)) else emptyList(),
            cardRows,
            if (bankRows.isNotEmpty()) listOf(ReviewItem.Header(R.string.arg_pd_bank_accounts)) else emptyList(),
            bankRows
        ).flatten()
    }

    private fun observeAccount() {
        try {
            appModel.linkItem.observe(viewLifecycleOwner) { linkData ->
                linkData?.dataPartner?.let { linkItem ->
                    val logo = requireView().findViewById<ImageView>(R.id.navBarLinkItemLogo)
                    logo.loadLogo(linkItem, null, null)
                    logo.visibility = View.VISIBLE
                }

                // More than one bank allocation shows the review subtitle; one allocation, or no
                // bank allocations at all, shows the success prompt instead.
                val hasMultipleAllocations = (reviewViewModel.pd.bankAllocations?.totalAllocations ?: 0) > 1
                confirmHintTextView.text = if (hasMultipleAllocations) {
                    // A subtitle from the global config, when set, overrides the string resource;
                    // the title below follows the same rule.
                    Belsaro.getInstance().config.pdScreenSubtitle ?: getString(R.string.arg_pds_review_subtitle)
                } else {
                    getString(R.string.arg_pds_success_prompt)
                }
                confirmTitleTextView.text = Belsaro.getInstance().config.pdScreenTitle ?: getString(R.string.arg_pds_review_title)
            }
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * Runs on every items emission, so the views are looked up again and the listeners and adapter
     * are replaced each time.
     */
    private fun bindViews(view: View, items: List<ReviewItem>) = with(view) {
        confirmButton = findViewById(R.id.confirmButton)

        val editPdContainer: View = findViewById(R.id.edit_pd_button_container)
        editButton = findViewById(R.id.editPDAllocations)
        confirmHintTextView = findViewById(R.id.pdConfirmSubtitle)
        confirmTitleTextView = findViewById(R.id.payDistributionReviewTitle)

        val navigationBar = findViewById<BelsaroNavigationBar>(R.id.navigationBar)
        // A distribution with no bank allocations counts as calculated, which puts the screen in
        // confirm mode.
        val isSuggestedAllocationsCalculated = reviewViewModel.pd.bankAllocations?.isSuggestedAllocationsCalculated ?: true

        if (isSuggestedAllocationsCalculated) {
            confirmButton.type = (ButtonVariant.PRIMARY)
            confirmButton.text = "Confirm"
            confirmButton.setOnClickListener { onConfirmClicked() }

            // In confirm mode the edit link stays visible only when showEdit is true.
            if (!reviewViewModel.pd.showEdit) {
                // Hide edit button but keep its layout space
                editPdContainer.visibility = View.INVISIBLE
            }
        } else {
            // In this mode the main button opens the edit screen, so the separate edit link is
            // hidden below.
            confirmButton.type = (ButtonVariant.SECONDARY)
            confirmButton.text = "Edit"

            confirmButton.setOnClickListener {
                trackEdit()
            }

            // Hide the edit button container
            editPdContainer.visibility = View.INVISIBLE
        }

        // Attached in both modes; the container's visibility decides whether it can be reached.
        editButton.setOnClickListener { trackEdit() }
        navigationBar.setCloseButtonClickListener { onCloseClicked() }

        // Init list
        adapter = ReviewAdapter(requireContext(), items)
        // Single-column vertical grid, which lays out as a plain list.
        findViewById<RecyclerView>(R.id.allocationsList).run {
            layoutManager = SafeGridLayoutManager(
                context, 1, RecyclerView.VERTICAL, false
            )
            adapter = this@PayDistributionReviewFragment.adapter
        }

        // The ids may be null; they are passed to both analytics calls as they are.
        val linkData = appModel.linkItem.value
        val linkItemId = linkData?.dataPartner?.id
        val accountId = accountModel.account.value?.id

        // Skipped when segment is null, and sent again on each items emission.
        Belsaro.getInstance().segment?.trackScreen(
            ScreenEvents.PD_REVIEW_OPENED,
            mapOf(
                "linkItem" to linkItemId,
                "accountId" to accountId,
                "showEdit" to suggestedPayDistribution.showEdit,
                "defaultSplit" to AppHelpers.getAllocationType(suggestedPayDistribution),
                "splits" to AppHelpers.getAmountType(suggestedPayDistribution)
            )
        )

        // Sends the same properties as the screen event, plus the api user id.
        Belsaro.getInstance().publicBi?.track(
            "pd review - opened",
            linkItemId,
            accountId,
            mapOf(
                "showEdit" to suggestedPayDistribution.showEdit,
                "defaultSplit" to AppHelpers.getAllocationType(suggestedPayDistribution),
                "splits" to AppHelpers.getAmountType(suggestedPayDistribution)
            ),
            api.userId
        )
    }

    /** The edit click as the shared click listener class calls it (DialogClickListener). */
    companion object {
        /**
         * Static entry that forwards to trackEdit on the given fragment; the view argument is not
         * used.
         */
        @JvmStatic
        fun b(fragment: PayDistributionReviewFragment, view: View) = fragment.trackEdit()
    }

    /**
     * The confirm event is recorded before navigating; a failure in either step goes to
     * reportException.
     */
    private fun onConfirmClicked() {
        try {
            trackConfirm()
            navigateToConnecting()
        } catch (e: Exception) {
            reportException(e)
        }
    }

    private fun onCloseClicked() {
        // Records the close control as the button on the segment tracker before the activity
        // finishes.
        Belsaro.getInstance().segment?.button = "x"
        requireActivity().finish()
    }

    /**
     * Unlike confirm, this has no once-only guard, so each click records an event and navigates
     * again.
     */
    private fun trackEdit() {
        Belsaro.getInstance().segment?.trackEvent(
            TrackEvents.EDIT_PD_CLICK,
            mapOf(
                "accountId" to accountModel.account.value?.id,
                "linkItem" to appModel.linkItem.value?.dataPartner?.id
            )
        )
        // Navigates to the edit fragment without arguments.
        LoginNavigator.navigateFade(
            findNavController(),
            R.id.payDistributionEditFragment,
            null
        )
    }

    private fun trackConfirm() {
        val linkItemId = appModel.linkItem.value?.dataPartner?.id
        // The account id is taken from linkItemLiveData first, then appModel.accountId, not from
        // AccountModel as the other events do.
        val accountId = appModel.linkItemLiveData.value?.id ?: appModel.accountId.value
        Belsaro.getInstance().segment?.trackEvent(
            TrackEvents.PD_CONFIRM_CLICK,
            mapOf(
                "linkItem" to linkItemId,
                "accountId" to accountId
            )
        )
    }

    private fun navigateToConnecting() {
        // Only navigate once, even if confirm is clicked repeatedly
        if (hasNavigated.not()) {
            hasNavigated = true

            // Starts the review with the bank and card flags that buildReviewItems computed.
            accountModel.startReview(reviewViewModel.flags)

            // Tells the connecting fragment which connecting config to use.
            val bundle = bundleOf(
                "LinkItemConnectingConfig" to LinkItemConnectingConfig.SOLO_CIRCLE_UPDATING_PDS
            )
            LoginNavigator.navigateFade(findNavController(), R.id.linkItemConnectingFragment, bundle)
        }
    }

    /**
     * Builds one card row. It is clickable unless it is not removed, has no amount and is
     * required; for example, a required card with no amount shows the required label and cannot be
     * clicked.
     */
    private fun buildCardRow(suggestedCardAllocation: SuggestedCardAllocation) =
        ReviewItem.Row(
            iconRes = R.drawable.arg_ic_card,
            titleColorRes = if (suggestedCardAllocation.isRemoved)
                R.color.arg_colorGrey16
            else
                R.color.arg_colorGrey30,
            isNew = suggestedCardAllocation.isNew == true,
            primaryText = AppHelpers.formatMaskedCard(suggestedCardAllocation),
            textAnimationTags = ValueProvider.toVisibility(suggestedCardAllocation.isRemoved),
            text = when {
                // The order matters: removed wins over amount, and amount wins over the isRequired
                // check. A card that is neither removed nor priced nor required gets empty text.
                suggestedCardAllocation.isRemoved -> UiText.Resource(R.string.arg_pd_allocation_removed)

                // The amount string is shown as given, without the currency formatting applied to
                // bank rows.
                suggestedCardAllocation.amount != null -> UiText.Text(suggestedCardAllocation.amount)

                suggestedCardAllocation.isRequired -> UiText.Resource(R.string.arg_pd_allocation_required)

                else -> UiText.Text("")
            },
            iconAnimationTag = ValueProvider.toVisibility(suggestedCardAllocation.isRemoved),
            onClick = suggestedCardAllocation.isRemoved || suggestedCardAllocation.amount != null || !suggestedCardAllocation.isRequired,
            testTag = "cardAllocationRow"
        )
}
