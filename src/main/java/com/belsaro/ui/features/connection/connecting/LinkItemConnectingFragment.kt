/*
 * Shows a connecting loader while an account link is in progress, then moves to the next screen
 * once the account status settles. onViewCreated registers LiveData observers on shared view
 * models, starts two timeout timers and the LoadingCircle animation. Each account emission goes to
 * onErrorReceived. A final status calls stopTimers and, after the circle's finishing duration,
 * navigates to an MFA, login, error or success screen. Any other status polls getAccount again one
 * second later. timeoutPhase, finishAnimationOnStop and the loaderViewModel flags are written from
 * Timer threads and UI callbacks and read by the animation callbacks, so stopTimers has to run
 * before each navigation to keep the phase 2 timer from later routing to the pending screen.
 */
package com.belsaro.ui.features.connection.connecting

import actionsheet.ActionItem as ActionSheetItem
import actionsheet.ActionSheetModel
import android.animation.ValueAnimator
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.Utils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ixlatec.Account
import app.ixlatec.LinkState as ConnectionStatus
import app.ixlatec.ErrorMapping as ErrorConfig
import app.ixlatec.SyncStatus
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.components.bottomsheet.ModalBottomSheet
import loading.LoadingPhase as LoaderAnimationPhase
import com.belsaro.ui.components.loader.LoadingCircle
import com.belsaro.ui.features.common.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.connecting.LinkItemConnectingConfig
import app.connecting.LinkItemConnectingViewModel
import extensions.hideKeyboard
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule
import app.model.SearchViewModel as InternalErrorModel
import app.model.PartnerLinkData as LinkItemData
import navigation.navigateReplace
import navigation.navigateSafe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import paydistribution.PdResult as ConnectionResult
import app.result.ResultCompleter as TokenManager
import app.forms2.Selectable
import app.forms2.Event
import utils.isCurrentDestination
import logos.loadLogo
import accountui.AccountModel as ConnectionViewModel
import accountui.AppModel as LinkViewModel
import accountui.AppStateViewModel as LoaderViewModel
import androidx.core.view.ViewCompat

/**
 * isSelected either shows a return-to-search action sheet or finishes the activity, and it returns
 * true in both cases.
 */
internal class LinkItemConnectingFragment : BaseFragment(), Selectable, BelsaroComponent {
    /**
     * Memoizes view lookups for findViewCached. It is cleared in onDestroyView and clearViews so
     * views from a destroyed hierarchy are not reused.
     */
    override val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Scoped to the activity. Its tokenExpired event drives onFlowEvent.
     */
    private val tokenManager: TokenManager by sharedViewModel()

    /**
     * Assigned in onViewCreated before the observers are registered. The pdError path writes the
     * error here before it navigates to errorFragment.
     */
    private lateinit var internalErrorModel: InternalErrorModel
    private val linkItemConnectingViewModel: LinkItemConnectingViewModel by sharedViewModel()
    private val linkViewModel: LinkViewModel by sharedViewModel()
    private val connectionViewModel: ConnectionViewModel by sharedViewModel()
    /**
     * Scoped to this fragment, unlike the shared models. It holds the phase durations and mode
     * flags that LoadingCircle reads.
     */
    private val loaderViewModel: LoaderViewModel by viewModel()

    /**
     * Read once from the arguments and false when absent. When true, navigateToNextFragment passes
     * KEY_IS_REAUTH_FAILURE_CASE to the next screen.
     */
    private val isReauthProgressCase by lazy {
        arguments?.getBoolean("AccountModel::KEY_IS_REAUTH_PROGRESS_CASE") ?: false
    }

    /**
     * Null when the argument is missing, and onCreate then leaves the loader flags at their
     * defaults.
     */
    private val loaderConfig by lazy {
        arguments?.get("LinkItemConnectingConfig") as LinkItemConnectingConfig?
    }

    /**
     * Lowercased partner id, used only as the analytics property of LOADER_OPEN.
     */
    private var linkItemId = ""

    // Skips the first account update after the view is created
    private var skipNextAccountUpdate = false
    /**
     * Partner name used in the timeout subtitle and the action sheet text. It stays empty if
     * linkItem has no value when onViewCreated reads it.
     */
    private var linkItemName = ""

    // 1 means phase 1, 2 means phase 2, 3 means phase 3
    private var timeoutPhase: Int = 1
    /**
     * Ensures the switch to the pay-distribution animation in the SCANNING branch is scheduled at
     * most once per fragment instance.
     */
    private var pdAnimationStarted = false
    /**
     * Set to true by stopTimers and never reset in this class.
     */
    var timersStopped = false
        private set
    /**
     * When false, stopTimers leaves the circle's fade and finish flags alone. SCANNING clears it
     * while the fade-out runs, and hideEtaAndRestart sets it back.
     */
    private var finishAnimationOnStop = true
    /**
     * Last phase applied to the title and subtitle. Null forces the next phase callback to restyle
     * them.
     */
    private var currentPhase: LoaderAnimationPhase? = null

    /**
     * Tasks and timers are kept so stopTimers and onDestroyView can cancel them.
     */
    private var phase1Task: TimerTask? = null
    private var phase2Task: TimerTask? = null
    private var phase1Timer: Timer? = null
    private var phase2Timer: Timer? = null
    /**
     * Defaults to 30 and is replaced by the phase 1 seconds in startTimeouts. showEta only shows
     * the ETA when this is above 20.
     */
    private var etaSeconds = 30
    private var etaAnimator: ValueAnimator? = null

    /**
     * Scoped to the activity. isSelected fills it before it shows ModalBottomSheet.
     */
    private lateinit var actionSheetModel: ActionSheetModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copies the config flags before the view exists, so the first refreshLoader call already
        // runs in the right mode.
        loaderConfig?.let {
            loaderViewModel.isPdMode = it.isSoloCircle
            loaderViewModel.isPdRestart = it.isUpdatingPDS
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Set on every view creation, because LiveData delivers its current value to a new
        // observer. That replayed account emission is ignored by onErrorReceived.
        skipNextAccountUpdate = true

        // Inflation failures are passed to reportException, and its result is returned as the
        // view.
        return try {
            inflater.inflate(R.layout.arg_fragment_link_item_connecting, container, false)
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * The circle animators and timers are cancelled before super, and the cache is cleared only
     * afterwards so findViewCached can still find the circle here.
     */
    override fun onDestroyView() {
        val circle = findViewCached(R.id.animation) as LoadingCircle
        circle.mainAnimator?.cancel()
        circle.pulseAnimator?.cancel()
        circle.fadeAnimator?.cancel()
        phase1Timer?.cancel()
        phase2Timer?.cancel()
        super.onDestroyView()

        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()

        view?.hideKeyboard()
    }

    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * Returns null when there is no view or the id is absent. Only hits are cached, so a miss is
     * looked up again on the next call.
     */
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Any exception is reported, and the remaining setup steps are skipped.
        try {
            super.onViewCreated(view, savedInstanceState)

            // A translationZ of 1 draws this view above siblings with a lower Z.
            ViewCompat.setTranslationZ(view, 1.0f)

            internalErrorModel = ViewModelProvider(requireActivity()).get(InternalErrorModel::class.java)
            actionSheetModel = ViewModelProvider(requireActivity()).get(ActionSheetModel::class.java)

            // Observers are registered first. startTimeouts and refreshLoader then both read phase
            // seconds from the linkItem value.
            observeLinkState()
            observeFlowEvents()
            observeActions()
            setupNavigationBar()
            startTimeouts()
            refreshLoader()

            // Shows the ETA after a short delay
            Timer("EtaStartDisplay", false).schedule(2500L) {
                navigateBackSafely()
            }

            // Compares the raw system display width in pixels. Below 600 it sets view2 to 70 by 70
            // pixels.
            if (Resources.getSystem().displayMetrics.widthPixels < 600) {
                findViewCached(R.id.view2)?.layoutParams?.width = 70
                findViewCached(R.id.view2)?.layoutParams?.height = 70
            }

            val accountModel = linkViewModel.linkItem.value
            linkItemName = accountModel?.dataPartner?.name ?: ""
        } catch (exception: Exception) {
            reportException(exception)
        }
    }

    /**
     * Partner data drives the logo and analytics, and pdError emissions drive navigation to the
     * error screen.
     */
    private fun observeLinkState() {
        linkViewModel.linkItem.observe(viewLifecycleOwner) { onPartnerDataChanged(it) }
        connectionViewModel.pdError.observe(viewLifecycleOwner) { onAccountStatusChangedForFlow(it) }
    }

    private fun observeActions() {
        connectionViewModel.account.observe(viewLifecycleOwner) { onErrorReceived(it) }
    }

    private fun observeFlowEvents() {
        tokenManager.tokenExpired.observe(viewLifecycleOwner) { onFlowEvent(it) }
    }

    private fun setupNavigationBar() {
        // canReturnToSearch decides whether the bar offers back (with the sheet path) or close
        // (which finishes the activity).
        if (Utils.canReturnToSearch(connectionViewModel)) {
            (findViewCached(R.id.navigationBar) as BelsaroNavigationBar).setBackButtonClickListener(::onActionClick)
        } else {
            (findViewCached(R.id.navigationBar) as BelsaroNavigationBar).setCloseButtonClickListener(::onCloseClick)
        }
    }

    private fun onActionClick(v: View) {
        requireActivity().onBackPressed()
    }

    private fun onCloseClick(v: View) {
        // Records "x" as the pressed button on segment before it finishes the activity.
        Belsaro.instance.segment?.button = "x"
        activity?.finish()
    }

    /**
     * Clears currentPhase, recomputes both phase durations, and restarts the circle with the
     * subtitle and dot callbacks.
     */
    private fun refreshLoader() {
        currentPhase = null
        loaderViewModel.phase1Seconds = getPhase1Seconds()
        loaderViewModel.phase2Seconds = getPhase2Seconds()

        (findViewCached(R.id.animation) as LoadingCircle).startAnimation(
            loaderViewModel,
            ::setSubtitleToPhase,
            ::setDotAnimationText,
        )
    }

    /**
     * Runs on every linkItem emission, so each one loads the logo again and tracks LOADER_OPEN
     * again with the lowercased id and the current accountId.
     */
    private fun onPartnerDataChanged(data: LinkItemData?) {
        if (data != null) {
            data.dataPartner?.let {
                (findViewCached(R.id.partnerLogoImageView) as AppCompatImageView).loadLogo(it, {}, {})
            }
        }
        linkItemId = data!!.dataPartner!!.id.lowercase(Locale.ROOT)
        Belsaro.instance.segment?.trackScreen(
            ScreenEvents.LOADER_OPEN,
            mapOf("linkItem" to linkItemId, "accountId" to linkViewModel.accountId.value),
        )
    }

    /**
     * Acts only while this fragment is the current destination. getContentIfNotHandled consumes
     * the event, so a redelivered event does not navigate twice.
     */
    private fun onAccountStatusChangedForFlow(event: Event<Throwable>) {
        if (isCurrentDestination(this, R.id.linkItemConnectingFragment)) {
            val error = event.getContentIfNotHandled()
            if (error != null) {
                stopTimers()

                // The delay equals the circle's finishing duration, so the finish animation plays
                // first. The destination is checked again on the UI thread because the user may
                // have left meanwhile.
                Timer("Navigating", false).schedule(
                    object : TimerTask() {
                        override fun run() {
                            activity?.runOnUiThread {
                                if (isCurrentDestination(this@LinkItemConnectingFragment, R.id.linkItemConnectingFragment)) {
                                    dismissActionSheet()
                                    // Stored in the activity-scoped model so errorFragment can
                                    // read it after the replace.
                                    internalErrorModel.errors.value = error
                                    findNavController().navigateReplace(R.id.errorFragment, null)
                                }
                            }
                        }
                    },
                    (findViewCached(R.id.animation) as LoadingCircle).getAnimationFinishingDuration(),
                )
            }
        }
    }

    private fun onFlowEvent(event: Event<Boolean>) {
        // Only a true, unhandled event reacts. False and already-consumed events are ignored.
        if (event.getContentIfNotHandled() == true) {
            stopTimers()

            Timer("Navigating", false).schedule(
                object : TimerTask() {
                    override fun run() {
                        // Like the error path, this re-checks the current destination before
                        // navigating.
                        activity?.runOnUiThread {
                            if (isCurrentDestination(this@LinkItemConnectingFragment, R.id.linkItemConnectingFragment)) {
                                dismissActionSheet()
                                findNavController().navigateReplace(R.id.tokenExpireFragment, null)
                            }
                        }
                    }
                },
                (findViewCached(R.id.animation) as LoadingCircle).getAnimationFinishingDuration(),
            )
        }
    }

    /**
     * Dispatches on connection status, then on sync status. For example, a first CONNECTED with
     * SCANNING starts the fade, schedules the restart after the finishing duration plus 400 ms,
     * and polls getAccount again after 1000 ms.
     */
    private fun onErrorReceived(account: Account?) {
        if (skipNextAccountUpdate) {
            skipNextAccountUpdate = false
            return
        }

        // A null account yields a null status and falls to the final else branch, which sets
        // accountId to null and does not poll.
        val status = account?.connection?.status
        val linkItem = linkViewModel.linkItem.value?.dataPartner

        if (status == ConnectionStatus.ERROR) {
            // A non-null status here implies the account is non-null.
            finishAccountConnection(account!!)
        } else if (status == ConnectionStatus.AWAITING_MFA) {
            navigateToMfaAfterAnimation(account!!)
        } else if (status == ConnectionStatus.CONNECTED && !linkViewModel.shouldUpdatePayDistribution(linkItem!!)) {
            navigateWithFailure(account!!, null)
        } else if (status == ConnectionStatus.CONNECTED) {
            val connectedAccount = account!!
            when (connectedAccount.syncStatusResult?.status) {
                SyncStatus.USER_ACTION_REQUIRED -> navigateToMfaAfterAnimation(connectedAccount)
                SyncStatus.AWAITING_CONFIRMATION -> {
                    // The account and its id are published before navigation so
                    // linkItemSuccessFragment can read them.
                    linkViewModel.linkItemLiveData.setValue(connectedAccount)
                    linkViewModel.accountId.setValue(connectedAccount.id)
                    stopTimers()

                    Timer("Navigating", false).schedule(
                        (findViewCached(R.id.animation) as LoadingCircle).getAnimationFinishingDuration(),
                    ) {
                        activity?.runOnUiThread {
                            dismissActionSheet()
                            findNavController().navigateReplace(R.id.linkItemSuccessFragment, null)
                        }
                    }
                }
                SyncStatus.SCANNING -> {
                    // Skipped when the loader already runs in pay-distribution mode.
                    if (!pdAnimationStarted && !loaderViewModel.isPdMode) {
                        pdAnimationStarted = true
                        val circle = findViewCached(R.id.animation) as LoadingCircle
                        // Both flags make the circle fade out and finish. Clearing
                        // finishAnimationOnStop keeps a stopTimers call during the switch from
                        // replacing the fade with a plain finish.
                        circle.fadeEnabled = true
                        circle.finishRequested = true
                        finishAnimationOnStop = false

                        // Waits 400 ms beyond the finishing duration before it restarts the loader
                        // in pay-distribution mode.
                        Timer("SwitchingToPDAnimation", false).schedule(
                            (findViewCached(R.id.animation) as LoadingCircle).getAnimationFinishingDuration() + 400,
                        ) {
                            resetConnectingOnUiThread()
                        }
                    }
                    // Polling continues every second independently of the animation switch.
                    connectedAccount.id?.let { id ->
                        Handler(Looper.getMainLooper()).postDelayed({ connectionViewModel.getAccount(id) }, 1000L)
                    }
                }
                // These statuses only publish the id and poll again.
                SyncStatus.UPDATING, SyncStatus.AWAITING_CONNECTION -> {
                    linkViewModel.accountId.setValue(connectedAccount.id)
                    connectedAccount.id?.let { id ->
                        Handler(Looper.getMainLooper()).postDelayed({ connectionViewModel.getAccount(id) }, 1000L)
                    }
                }
                // A soft error ends on the success screen with a Partial result. Otherwise the
                // error screens are reached through finishAccountConnection.
                SyncStatus.ERROR -> {
                    val softError =
                        linkItemConnectingViewModel.softErrorResult(
                            connectedAccount,
                            linkViewModel.softErrorsEnabled,
                            linkViewModel.getErrorMapping(),
                        )
                    if (softError != null) {
                        navigateWithFailure(connectedAccount, softError)
                    } else {
                        finishAccountConnection(connectedAccount)
                    }
                }
                // These sync statuses end on the success screen with a null result.
                SyncStatus.SUCCESS, SyncStatus.UPDATE_SCHEDULED, SyncStatus.IDLE -> navigateWithFailure(connectedAccount, null)
                else -> finishAccountConnection(connectedAccount)
            }
        } else {
            linkViewModel.accountId.setValue(account?.id)
            account?.id?.let { id ->
                Handler(Looper.getMainLooper()).postDelayed({ connectionViewModel.getAccount(id) }, 1000L)
            }
        }
    }

    /**
     * Picks the error code in the order connection error, sync error, pendingErrorCode, then an
     * empty string. getValue throws for a code missing from the mapping, which the catch reports,
     * and no navigation happens then.
     */
    private fun navigateToNextFragment() {
        try {
            val account = linkViewModel.linkItemLiveData.value
            val linkItem = account?.connection?.errorCode ?: account?.syncStatusResult?.errorCode ?: linkViewModel.pendingErrorCode ?: ""
            val linkItemStatus = linkViewModel.getErrorMapping().getValue(linkItem).screen
            // For example, a code whose screen is MFA goes to linkItemMfaFragment with slide
            // animations, while any other non-login screen goes to linkItemErrorFragment.
            val hasMfaOrLogin = linkItemStatus == ErrorConfig.ScreenType.LOGIN || linkItemStatus == ErrorConfig.ScreenType.MFA
            val navigationTarget =
                if (hasMfaOrLogin) {
                    if (linkItemStatus == ErrorConfig.ScreenType.MFA) R.id.linkItemMfaFragment else R.id.linkItemLoginFragment
                } else {
                    R.id.linkItemErrorFragment
                }

            // The code is marked handled before navigating.
            connectionViewModel.markErrorHandled(linkItem)

            stopTimers()

            val reAuthBundle =
                if (isReauthProgressCase) {
                    bundleOf(
                        "AccountModel::KEY_IS_REAUTH_FAILURE_CASE" to true,
                    )
                } else {
                    null
                }

            // MFA and login use navigate with slide animations. The error screen uses navigateSafe
            // with no custom animations.
            if (hasMfaOrLogin) {
                findNavController().navigate(
                    navigationTarget,
                    reAuthBundle,
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.arg_slide_in_left)
                        .setExitAnim(R.anim.arg_slide_out_right)
                        .setPopEnterAnim(R.anim.arg_slide_in_left)
                        .setPopExitAnim(R.anim.arg_slide_out_right)
                        .build(),
                )
            } else {
                findNavController().navigateSafe(navigationTarget, reAuthBundle)
            }
        } catch (exception: Exception) {
            reportException(exception)
        }
    }

    /**
     * Posts showEta to the UI thread and does nothing when the fragment has no activity.
     */
    fun navigateBackSafely() {
        try {
            activity?.runOnUiThread {
                showEta()
            }
        } catch (exception: Exception) {
            reportException(exception)
        }
    }

    private fun showEta() {
        // For example, 90 seconds gives minutes "1" and seconds "30", which use the minutes
        // string. 45 seconds gives minutes "0", which uses the seconds-only string with "45".
        if (!loaderViewModel.isPdMode && etaSeconds > 20) {
            (findViewCached(R.id.arg_eta) as BelsaroTextView?)?.let { eta ->
                val minutes = (etaSeconds / 60).toString()
                val seconds = (etaSeconds % 60).toString()
                val time =
                    if (minutes == "0") {
                        getString(R.string.arg_eta_seconds, seconds)
                    } else {
                        getString(R.string.arg_eta_minutes, minutes, seconds)
                    }
                eta.text = getString(R.string.arg_eta_usually, time)
            }

            // Fades the ETA in
            val animator = ValueAnimator.ofFloat(0.0f, 300.0f)
            animator.duration = 300L
            animator.addUpdateListener { update ->
                if ((findViewCached(R.id.arg_eta) as BelsaroTextView?) == null) {
                    animator.cancel()
                } else {
                    val value = update.animatedValue as Float
                    (findViewCached(R.id.arg_eta) as BelsaroTextView?)?.alpha = value / 300
                }
            }
            animator.start()
            etaAnimator = animator
        }
    }

    /**
     * Called from a Timer thread, so it posts hideEtaAndRestart to the UI thread.
     */
    fun resetConnectingOnUiThread() {
        try {
            activity?.runOnUiThread {
                hideEtaAndRestart()
            }
        } catch (exception: Exception) {
            reportException(exception)
        }
    }

    private fun startTimeouts() {
        // With timeouts disabled no timers start, etaSeconds stays 30, and the pending route is
        // never taken from here.
        if (!connectionViewModel.timeoutsEnabled) {
            return
        }

        val timeoutPhase1Secs = getPhase1Seconds()
        etaSeconds = timeoutPhase1Secs
        val timeoutPhase2Secs = getPhase2Seconds()

        // For example, 30 and 90 seconds become 30000 and 90000 ms. Both timers start together, so
        // phase 2 fires 90 s after start, not 90 s after phase 1.
        val timeoutPhase1Ms = (timeoutPhase1Secs * 1000).toLong()
        val timeoutPhase2Ms = (timeoutPhase2Secs * 1000).toLong()

        // Switch from phase 1 to phase 2
        val phase1TimerTask =
            object : TimerTask() {
                override fun run() {
                    timeoutPhase = 2
                }
            }
        // Each phase uses its own non-daemon Timer. Both the task and its Timer are kept, so
        // stopTimers cancels the task and ends its Timer thread.
        val timer1 = Timer("TimeoutPhase1", false)
        timer1.schedule(phase1TimerTask, timeoutPhase1Ms)
        phase1Timer = timer1
        phase1Task = phase1TimerTask

        // Navigate to pending
        val phase2TimerTask =
            object : TimerTask() {
                override fun run() {
                    timeoutPhase = 3
                    // If the activity is gone, the pending route is skipped, but timeoutPhase
                    // still becomes 3.
                    activity?.runOnUiThread { connectionPending() }
                }
            }
        val timer2 = Timer("TimeoutPhase2", false)
        timer2.schedule(phase2TimerTask, timeoutPhase2Ms)
        phase2Timer = timer2
        phase2Task = phase2TimerTask
    }

    /**
     * Hides the ETA, switches the loader to pay-distribution mode and animation, and restarts the
     * circle. It then re-enables the plain finish in stopTimers.
     */
    private fun hideEtaAndRestart() {
        (findViewCached(R.id.arg_eta) as BelsaroTextView?)?.visibility = View.GONE
        loaderViewModel.isPdMode = true
        loaderViewModel.isPdAnimation = true
        refreshLoader()
        finishAnimationOnStop = true
    }

    private fun setSubtitleToPhase(phase: LoaderAnimationPhase) {
        // Restyles only on a phase change. Text, color, pixel size from the dimension resource,
        // and font are applied to both title and subtitle.
        if (phase != currentPhase) {
            (findViewCached(R.id.connectingTitle) as BelsaroTextView).text = getString(phase.title.textRes)
            (findViewCached(R.id.connectingTitle) as BelsaroTextView).setTextColor(ContextCompat.getColor(requireContext(), phase.title.colorRes))
            (findViewCached(R.id.connectingTitle) as BelsaroTextView).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                requireContext().resources.getDimension(phase.title.sizeRes),
            )
            (findViewCached(R.id.connectingTitle) as BelsaroTextView).typeface = ResourcesCompat.getFont(requireContext(), phase.title.fontRes)

            (findViewCached(R.id.connectingSubtitle) as BelsaroTextView).text = getString(phase.subtitle.textRes)
            (findViewCached(R.id.connectingSubtitle) as BelsaroTextView).setTextColor(ContextCompat.getColor(requireContext(), phase.subtitle.colorRes))
            (findViewCached(R.id.connectingSubtitle) as BelsaroTextView).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                requireContext().resources.getDimension(phase.subtitle.sizeRes),
            )
            (findViewCached(R.id.connectingSubtitle) as BelsaroTextView).typeface = ResourcesCompat.getFont(requireContext(), phase.subtitle.fontRes)
            currentPhase = phase
        }
    }

    private fun setDotAnimationText(dots: Int) {
        // Dots animate during phase 1 or the pay-distribution animation. Afterwards the subtitle
        // shows the timeout text with the partner name.
        if (timeoutPhase == 1 || loaderViewModel.isPdAnimation) {
            val previousText = (findViewCached(R.id.connectingSubtitle) as? BelsaroTextView)?.text?.toString() ?: "null"
            // Every period is stripped before up to three are appended. For example,
            // "Connecting.." with dots 5 becomes "Connecting...".
            val textWithoutDots = previousText.replace(".", "")
            var textWithDots = textWithoutDots

            for (i in 1..dots.coerceAtMost(3)) {
                textWithDots += "."
            }
            (findViewCached(R.id.connectingSubtitle) as? BelsaroTextView)?.text = textWithDots
        } else {
            (findViewCached(R.id.connectingSubtitle) as? BelsaroTextView)?.text = getString(R.string.arg_connecting_timeout_subtitle1, linkItemName)
        }
    }

    /**
     * Unlike the other routes, this one also stops account polling before navigating to the MFA
     * screen.
     */
    private fun navigateToMfaAfterAnimation(account: Account) {
        linkViewModel.linkItemLiveData.setValue(account)
        linkViewModel.accountId.setValue(account.id)

        stopTimers()
        connectionViewModel.stopPolling()

        Timer("Navigating", false).schedule(
            object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        dismissActionSheet()
                        findNavController().navigateSafe(R.id.linkItemMfaFragment, null)
                    }
                }
            },
            (findViewCached(R.id.animation) as LoadingCircle).getAnimationFinishingDuration(),
        )
    }

    private fun connectionPending() {
        // Used only when the account carries no connection or sync error code, since those take
        // precedence in navigateToNextFragment.
        linkViewModel.pendingErrorCode = ErrorConfig.ErrorCode.CONNECTION_PENDING.raw
        navigateToNextFragment()
    }

    private fun stopTimers() {
        // Marks the loader finished and requests a plain circle finish unless a fade is in
        // progress. It then cancels both tasks, both timers and the ETA fade.
        timersStopped = true
        loaderViewModel.isFinished = true
        if (finishAnimationOnStop) {
            val circle = findViewCached(R.id.animation) as LoadingCircle
            circle.fadeEnabled = false
            circle.finishRequested = true
        }
        phase1Task?.cancel()
        phase2Task?.cancel()
        phase1Timer?.cancel()
        phase2Timer?.cancel()
        etaAnimator?.cancel()
    }

    /**
     * Navigates immediately without waiting for the finishing duration. navigateToNextFragment
     * calls stopTimers itself.
     */
    private fun finishAccountConnection(account: Account) {
        linkViewModel.linkItemLiveData.setValue(account)
        linkViewModel.accountId.setValue(account.id)
        navigateToNextFragment()
    }

    private fun navigateWithFailure(account: Account, result: ConnectionResult?) {
        linkViewModel.linkItemLiveData.setValue(account)
        linkViewModel.accountId.setValue(account.id)
        // The result is null for a full connection and Partial for a soft sync error. It is read
        // after the replace to linkItemSuccessFragment.
        linkViewModel.connectionResult = result
        stopTimers()

        Timer("Navigating", false).schedule(
            object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        dismissActionSheet()
                        findNavController().navigateReplace(R.id.linkItemSuccessFragment, null)
                    }
                }
            },
            (findViewCached(R.id.animation) as LoadingCircle).getAnimationFinishingDuration(),
        )
    }

    private fun dismissActionSheet() {
        val actionSheet = parentFragmentManager.findFragmentByTag("ConnectingActionSheet")
        // dismissAllowingStateLoss avoids an IllegalStateException when this runs after the state
        // was saved.
        if (actionSheet != null) {
            (actionSheet as BottomSheetDialogFragment).dismissAllowingStateLoss()
        }
    }

    override fun isSelected(): Boolean {
        return if (Utils.canReturnToSearch(connectionViewModel)) {
            // The single action pops the back stack. The message includes the partner name and the
            // configured company name.
            actionSheetModel.setContent(
                listOf(
                    ActionSheetItem(
                        getString(R.string.arg_return_to_search),
                        { findNavController().popBackStack() },
                        true,
                        false,
                    ),
                ),
                getString(R.string.arg_may_stop_progress),
                getString(R.string.arg_not_yet_connected, linkItemName, Belsaro.instance.config.companyName),
                null,
            )

            ModalBottomSheet()
                .show(
                    parentFragmentManager,
                    "ConnectingActionSheet",
                )
            true
        } else {
            requireActivity().finish()
            true
        }
    }

    private fun getPhase1Seconds(): Int {
        val linkItemTimeouts = linkViewModel.linkItem.value?.dataPartner?.features
        val settingsTimeouts = Belsaro.instance.config

        // Uses the partner's authEtaSeconds, then config timeout1, then 30. For example, a partner
        // with no features and a null timeout1 gives 30.
        return linkItemTimeouts?.authEtaSeconds ?: settingsTimeouts.timeout1 ?: 30
    }

    private fun getPhase2Seconds(): Int {
        val linkItemTimeouts = linkViewModel.linkItem.value?.dataPartner?.features
        val settingsTimeouts = Belsaro.instance.config

        // Uses the partner's authTimeoutSeconds, then config timeout2, then 90.
        return linkItemTimeouts?.authTimeoutSeconds ?: settingsTimeouts.timeout2 ?: 90
    }

    /** The screen's handlers as the shared observer and click listener classes call them. */
    companion object {
        @JvmStatic
        fun onActionClick(fragment: LinkItemConnectingFragment, v: View) = fragment.onActionClick(v)

        @JvmStatic
        fun onCloseClick(fragment: LinkItemConnectingFragment, v: View) = fragment.onCloseClick(v)

        @JvmStatic
        fun onAccount(fragment: LinkItemConnectingFragment, account: Account?) = fragment.onErrorReceived(account)

        @JvmStatic
        fun onLinkData(fragment: LinkItemConnectingFragment, data: LinkItemData?) = fragment.onPartnerDataChanged(data)

        @JvmStatic
        fun onEvent(fragment: LinkItemConnectingFragment, event: Event<Boolean>) = fragment.onFlowEvent(event)
    }
}

// A failed sync whose error is configured as soft still counts as connected
private fun LinkItemConnectingViewModel.softErrorResult(
    account: Account,
    softErrorsEnabled: Boolean,
    errorConfigs: Map<String, ErrorConfig>,
): ConnectionResult? {
    // Returns null when the sync result has no error code.
    val errorCode = account.syncStatusResult?.errorCode ?: return null
    val config = errorConfigs[errorCode]
    // An unknown code yields a null config, and therefore no partial result.
    // BANK_AND_CARD_UPDATE_FAILED is never treated as partial, even when it is configured that
    // way.
    return if (config?.isPartialError == true &&
        softErrorsEnabled &&
        errorCode != ErrorConfig.ErrorCode.BANK_AND_CARD_UPDATE_FAILED.raw
    ) {
        ConnectionResult.Partial(errorCode)
    } else {
        null
    }
}
