/*
 * Runs an intro screen that shows a spinning splash while it waits for a deep link status, then
 * either navigates away or, when the status is enabled, loads the client's square logo, fills in
 * the configured texts and buttons, and animates the logos into place. onViewCreated sets the
 * order: view models first, because the error handler reads the activity-scoped error model, then
 * the close button, the error observers, the deep link observer and the spinner. Logo loading
 * feeds bindIntroContent, which posts the presentation animation and wires the continue button and
 * account loading. State is shared through activity-scoped view models and the Belsaro singleton's
 * config and analytics.
 */
package com.belsaro.ui.features.intro

import app.ixlatec.Account
import accountui.AccountModel
import accountui.AppModel
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import animation.TransitionAnimators
import app.belsaro.api.Api
import com.belsaro.Belsaro
import com.belsaro.BuildConfig
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.analytics.TrackEvents
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroBigButton
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.components.BelsaroUnderlinedButton
import com.belsaro.ui.features.common.BaseFragment
import com.bumptech.glide.Glide
import app.connecting.LinkItemConnectingConfig
import app.consent.ConsentFormType as DeepLinkFormBehaviour
import app.forms2.Event
import utils.isCurrentDestination
import utils.showEventError
import extensions.onScreenPosition
import app.forms.FormViewModel
import app.ui.widget2.ImageLoadListener
import widgets.drawAvatar
import link.selectLinkItem
import app.belsaro.login.LoginFormViewModel
import app.model.DeepLinkStatus
import app.model.SearchViewModel as InternalErrorModel
import navigation.navigateFade
import navigation.navigateNoAnimation
import navigation.navigateSlide
import navigation.navigateToLinkItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.search.SearchViewModel as MessagingViewModel
import app.search.SearchResultsAdapter.SearchItem

internal class IntroFragment: BaseFragment(), BelsaroComponent {
    /**
     * Injected through Koin; its error events are shown as internal errors, and its userId is
     * attached to the intro-opened analytics event.
     */
    private val introStateLazy: Api by inject()
    /**
     * Passed both to the current-destination check and to showEventError, so both act on this
     * screen's own navigation id.
     */
    private val introFragmentId = R.id.introFragment
    /**
     * Assigned in initViewModels from the activity's ViewModelProvider; showInternalError reads
     * it, so any error observer firing before that assignment would throw.
     */
    lateinit var internalErrorModel: InternalErrorModel
    /**
     * Koin's sharedViewModel scopes these to the host activity, so other screens of the same
     * activity see the same instances and state.
     */
    private val linkViewModel by  sharedViewModel<MessagingViewModel>()
    private val formViewModel by  sharedViewModel<AppModel>()
    private val segmentViewModel by sharedViewModel<AccountModel>()
    private val connectViewModel by sharedViewModel<FormViewModel>()

    // Animations
    private lateinit var circularProgressAnimator: ObjectAnimator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = guard { inflater.inflate(R.layout.arg_fragment_intro, container, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = guard {
        super.onViewCreated(view, savedInstanceState)
        initViewModels()
        setupNavigationBar()
        observeViewModels()
        observeUiState()
        startSplashAnimation()
    }

    /**
     * Cancelling stops the infinitely repeating spinner so it does not keep animating a drawable
     * whose view is gone. The isInitialized check avoids UninitializedPropertyAccessException when
     * the view is destroyed before startSplashAnimation assigned the animator.
     */
    override fun onDestroyView() {
        if (::circularProgressAnimator.isInitialized) {
            circularProgressAnimator.cancel()
        }
        super.onDestroyView()
    }

    private fun initViewModels() {
        internalErrorModel = ViewModelProvider(requireActivity()).get(InternalErrorModel::class.java)
        // Clears the activity-scoped login form state each time this view is created, so earlier
        // input does not carry into the new flow.
        val loginFormViewModel = ViewModelProvider(requireActivity()).get(LoginFormViewModel::class.java)
        loginFormViewModel.clearAll()
    }

    private fun setupNavigationBar() {
        requireView().findViewById<BelsaroNavigationBar>(R.id.navigationBar).setCloseButtonClickListener { view ->
            Belsaro.instance.segment?.button = "x"
            activity?.finish()
        }
    }

    private fun observeViewModels() {
        // All three error streams go to the same handler, so errors from the API, the form model
        // and the link model appear the same way on this screen.
        introStateLazy.errors.observe(viewLifecycleOwner) { showInternalError(it) }
        formViewModel.errorLiveData.observe(viewLifecycleOwner, ::showInternalError)
        linkViewModel.error.observe(viewLifecycleOwner) { showInternalError(it) }
    }

    private fun observeUiState() {
        // Logo loading starts before the branch on status, so it runs for any status whose enabled
        // flag is true, whichever case is taken below.
        formViewModel.observeDeeplinkMessage(viewLifecycleOwner) { deepLinkStatus ->
            if (deepLinkStatus.enabled) {
                loadClientLogo()
            }
            guard {
                when (deepLinkStatus) {
                    is DeepLinkStatus.DeepLinkDisabled -> {
                        // With deep linking disabled, the screen goes straight to the list, which
                        // is marked as the root of the back stack.
                        findNavController().navigateFade(
                            R.id.listFragment,
                            bundleOf("IS_ROOT" to true)
                        )
                    }
                    is DeepLinkStatus.DeepLinkEnabled -> Unit
                    is DeepLinkStatus.DeepLinkOpen -> Unit
                    is DeepLinkStatus.DeepLinkForms -> {
                        // Enabled and Open do nothing here. Forms, default and pay distribution
                        // statuses start their own flows, and only the pay distribution case
                        // passes an account id.
                        startDeepLinkFlow(deepLinkStatus.accounts, deepLinkStatus.partner)
                    }
                    is DeepLinkStatus.DeepLinkDefaultStatus -> {
                        startLinkItemFlow(deepLinkStatus.partner, deepLinkStatus.accounts, null)
                    }
                    is DeepLinkStatus.DeepLinkPayDistributionUpdate -> {
                        startLinkItemFlow(
                            deepLinkStatus.partner,
                            deepLinkStatus.accounts,
                            deepLinkStatus.accountId
                        )
                    }
                }

                if (deepLinkStatus.enabled) {
                    // Screen analytics are sent only for enabled statuses; clientLogo is true when
                    // the configured square logo URL is neither null nor empty.
                    Belsaro.instance.segment?.trackScreen(
                        ScreenEvents.INTRO,
                        mapOf("clientLogo" to !Belsaro.instance.config.squareLogoUrl.isNullOrEmpty())
                    )
                    Belsaro.instance.publicBi?.logEvent("intro - opened", null, null, emptyMap(), introStateLazy.userId)
                }
            }
        }
    }

    private fun startDeepLinkFlow(accounts: List<Account>, partner: SearchItem) {
        // Maps the doc upload behaviour string to the enum entry with a matching id. Missing
        // details, a missing behaviour and an id that matches no entry all end up in the null
        // branch.
        when(formViewModel.getDocUploadDetails()?.behaviour?.let { behaviour -> DeepLinkFormBehaviour.values().firstOrNull { it.id == behaviour } }) {
            DeepLinkFormBehaviour.DOC_UPLOAD_FORM -> {
                // Only the account whose linkItemId is "doc_upload_link_item" counts. If none
                // exists, or it has no submitted documents, the form path below is taken.
                val account = accounts.firstOrNull { it.linkItemId == "doc_upload_link_item" }

                if (account != null && account.hasSubmittedDocuments) {
                    // The link item is selected in the shared models before navigating, so the
                    // info screen opens with that account already chosen.
                    selectLinkItem(formViewModel, segmentViewModel, linkViewModel, partner, account)

                    findNavController().navigateNoAnimation(
                        destinationId = R.id.uploadedDocumentsInfoFragment,
                        args = bundleOf("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT" to true),
                    )
                } else {
                    // Missing behaviour or template values fall back to empty strings, so the form
                    // is still initialised for "doc_upload_link_item".
                    connectViewModel.initForm(
                        formViewModel.getDocUploadDetails()?.behaviour ?: "",
                        true,
                        "doc_upload_link_item",
                        null,
                        formViewModel.getDocUploadDetails()?.template ?: ""
                    )
                    findNavController().navigate(
                        R.id.action_introFragment_to_deepLinkFormFragment,
                        bundleOf("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT" to true),
                        null
                    )
                }
            }
            DeepLinkFormBehaviour.INCOME_SOURCE_FORM -> Unit
            null -> {
                // Sends a message to the exception handler instead of navigating, so the screen
                // stays as it is.
                exceptionHandler.captureMessage("A client customisation with an unsupported deep_link_forms_flow.behaviour value has been detected")
            }
        }
    }

    private fun startLinkItemFlow(partner: SearchItem, accounts: List<Account>, accountId: String?) = guard {
        // Nothing is selected and no navigation happens unless isCurrentDestination matches this
        // fragment's id. A status that arrives after the user has left the screen therefore cannot
        // navigate a second time.
        if (!isCurrentDestination(this, introFragmentId)) return@guard

        // The account is matched by the partner's accountId. If nothing matches, null is passed to
        // selectLinkItem.
        val account = accounts.firstOrNull { it.id == partner.accountId }
        selectLinkItem(formViewModel, segmentViewModel, linkViewModel, partner, account)

        // A non-null accountId marks a pay distribution update: the update is submitted and the
        // connecting screen opens in its updating style. Otherwise the normal link item navigation
        // runs, and BuildConfig.ALLOW_TO_CONNECT_UNSUPPORTED is passed through.
        if (accountId != null) {
            segmentViewModel.submitUpdatePd()
            findNavController().navigateSlide(
                R.id.linkItemConnectingFragment,
                bundleOf("LinkItemConnectingConfig" to LinkItemConnectingConfig.SOLO_CIRCLE_UPDATING_PDS)
            )
        } else {
            navigateToLinkItem(formViewModel, true, partner, BuildConfig.ALLOW_TO_CONNECT_UNSUPPORTED)
        }
    }

    private fun showInternalError(data: Event<out Throwable>) {
        showEventError(data, introFragmentId, internalErrorModel)
    }

    private fun startSplashAnimation() {
        // The splash screen event is sent each time the view is created, before any deep link
        // status is known.
        Belsaro.instance.segment?.trackScreen(ScreenEvents.SPLASH, null)

        // Drawable levels run from 0 to 10000, so a one-second linear sweep over that range,
        // repeated forever, turns the level-based progress drawable until runPresentationAnimation
        // or onDestroyView stops it.
        circularProgressAnimator = ObjectAnimator.ofInt(
            requireView().findViewById<ImageView>(R.id.circularProgressBar).drawable,
            "level", 0, 10000).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
        circularProgressAnimator.start()
    }

    private fun runPresentationAnimation(isClientLogoPresented: Boolean) {
        // When the spinner is still running, it is ended, the progress bar is hidden, and the
        // Belsaro logo fades to full opacity.
        if (circularProgressAnimator.isRunning) {
            circularProgressAnimator.end()
            requireView().findViewById<View>(R.id.circularProgressBar).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.belsaroLogoView).animate()
                .setInterpolator(TransitionAnimators.interpolator)
                .alpha(1f)
                .setDuration(resources.getInteger(R.integer.arg_intro_splash_anim_duration).toLong())
        }

        val logoViewPosition = requireView().findViewById<ImageView>(R.id.belsaroLogoView).onScreenPosition()
        val titleViewPosition = requireView().findViewById<BelsaroTextView>(R.id.introTitleLabel).onScreenPosition()
        val separatorViewPosition = requireView().findViewById<View>(R.id.logosSeparatorView).onScreenPosition()

        // Starts the title just below the logo. For example, a logo 100 tall at y 200, a title at
        // y 400 and a margin of 16 give 100 + 200 - 400 + 16 = -84, so the title begins at y 316
        // and moves down to 400.
        val titleStartYOffset = requireView().findViewById<ImageView>(R.id.belsaroLogoView).measuredHeight +
                logoViewPosition.y - titleViewPosition.y +
                resources.getDimension(R.dimen.arg_intro_logo_to_title_start_margin)
        // Starts the separator a fixed margin below the logo's top. For example, logo y 200,
        // separator y 350 and margin 8 give -142, so it begins at y 208.
        val separatorStartYOffset = logoViewPosition.y - separatorViewPosition.y +
                resources.getDimension(R.dimen.arg_intro_separator_top_to_logo_top_start_margin)

        // Each play call with no chained with or after starts its animator when the set starts, so
        // every move, resize, slide and fade runs together. The duration and interpolator set
        // below apply to all of them.
        AnimatorSet().apply {
            // fades in if ClientLogo was on screen
            if (isClientLogoPresented) {
                play(ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.clientLogoView), View.ALPHA, 1f))
            }
            // Belsaro Logo animation
            play(TransitionAnimators.createMoveAnimator(
                    requireView().findViewById<ImageView>(R.id.belsaroLogoView),
                    requireView().findViewById<View>(R.id.belsaroLogoDstView)
            ))
            // Client Logo animation
            play(TransitionAnimators.createMoveAnimator(
                    requireView().findViewById<ImageView>(R.id.clientLogoView),
                    requireView().findViewById<View>(R.id.clientLogoDstView)
            ))
            // Client Logo ImageView resize animation
            play(
                TransitionAnimators.createSizeAnimator(
                    requireView().findViewById<ImageView>(R.id.clientLogoView),
                    requireView().findViewById<ImageView>(R.id.clientLogoView).width,
                    requireView().findViewById<View>(R.id.clientLogoDstView).width)
                )
            // Belsaro Logo ImageView resize animation
            play(
                TransitionAnimators.createSizeAnimator(
                    requireView().findViewById<ImageView>(R.id.belsaroLogoView),
                    requireView().findViewById<ImageView>(R.id.belsaroLogoView).width,
                    requireView().findViewById<View>(R.id.belsaroLogoDstView).width)
            )
            // Each slide ends at translation 0, so the title and separator finish at their
            // laid-out positions.
            play(ObjectAnimator.ofFloat(
                requireView().findViewById<BelsaroTextView>(R.id.introTitleLabel),
                View.TRANSLATION_Y, titleStartYOffset, 0f))
            play(ObjectAnimator.ofFloat(
                requireView().findViewById<View>(R.id.logosSeparatorView),
                View.TRANSLATION_Y, separatorStartYOffset, 0f))
            // Fades the whole content container in as the logos settle.
            play(ObjectAnimator.ofFloat(
                requireView().findViewById<ConstraintLayout>(R.id.introContent),
                View.ALPHA, 1f))
            duration = resources.getInteger(R.integer.arg_intro_presentation_anim_duration).toLong()
            interpolator = TransitionAnimators.interpolator
            start()
        }
    }

    private fun bindIntroContent(isClientLogoLoaded: Boolean) = guard {
        // Without the nullable config nothing is bound: no texts, no button listeners, no
        // presentation animation and no account observer.
        val nullableConfig = Belsaro.instance.nullableConfig ?: return@guard
        // Joins the formatted start string and introTitle with a single space; for example, "A"
        // and "B" become "A B".
        requireView().findViewById<BelsaroTextView>(R.id.introTitleLabel).text =
                listOf(getString(R.string.arg_intro_title_start, Belsaro.instance.config.companyName), nullableConfig.introTitle).joinToString(" ")
        if (nullableConfig.introSubtitleVisible) {
            requireView().findViewById<BelsaroTextView>(R.id.introSubtitleLabel).text = nullableConfig.introSubtitle
        } else {
            requireView().findViewById<BelsaroTextView>(R.id.introSubtitleLabel).visibility = View.GONE
        }
        requireView().findViewById<BelsaroBigButton>(R.id.continueButton).text = nullableConfig.introPrimaryButtonTitle
        if (nullableConfig.introSecondaryButtonVisible) {
            requireView().findViewById<BelsaroUnderlinedButton>(R.id.manualVerificationButton).text =
                nullableConfig.introSecondaryButtonTitle
            // The secondary button leaves the flow: it tracks the exit, calls the host's
            // onExitIntroClicked callback, then finishes the activity.
            requireView().findViewById<BelsaroUnderlinedButton>(R.id.manualVerificationButton).setOnClickListener {
                Belsaro.instance.segment?.trackEvent(TrackEvents.INTRO_EXIT, null)
                Belsaro.instance.config.onBelsaroResultListener.onExitIntroClicked()
                requireActivity().finish()
            }
        } else {
            requireView().findViewById<BelsaroUnderlinedButton>(R.id.manualVerificationButton).visibility = View.GONE
        }
        // With no client logo, the Belsaro logo's target takes the logo's own current size, so its
        // resize animation keeps it the same size, and the client slot and separator are hidden.
        if (!isClientLogoLoaded) {
            requireView().findViewById<View>(R.id.belsaroLogoDstView).layoutParams
                .also {
                    it.width = requireView().findViewById<ImageView>(R.id.belsaroLogoView).width
                    it.height = requireView().findViewById<ImageView>(R.id.belsaroLogoView).height
                }
            requireView().findViewById<View>(R.id.clientLogoDstView).isVisible = false
            requireView().findViewById<View>(R.id.logosSeparatorView).isVisible = false
        }
        // Posting defers the animation until the current main-thread work is done, so the sizes
        // and positions it reads come after the binding above.
        Handler(Looper.getMainLooper()).post { runPresentationAnimation(isClientLogoLoaded) }
        requireView().findViewById<BelsaroBigButton>(R.id.continueButton).setOnClickListener { onContinueClicked() }
        observeAccountsLoaded()
    }

    private fun onContinueClicked() {
            Belsaro.instance.segment?.trackEvent(TrackEvents.INTRO_CONTINUE, null)
            // Continue navigates to the list as root, the same destination a disabled deep link
            // uses.
            findNavController().navigateFade(
                R.id.listFragment,
                bundleOf("IS_ROOT" to true)
            )
    }

    private fun loadClientLogo() {
        // With no URL, the content is bound at once as having no client logo. With a URL, binding
        // waits for the load result.
        Belsaro.instance.nullableConfig?.squareLogoUrl
                .also { logoUrl ->
                    logoUrl?.let {
                        // preload only fetches the image into Glide's cache. The listener writes
                        // the outcome into loadState, and the observer below draws the logo and
                        // binds the content.
                        val loadState = MutableLiveData<Boolean>()
                        Glide.with(this)
                                .load(it)
                                .listener(ImageLoadListener(loadState))
                                .preload()
                        loadState.observe(viewLifecycleOwner) { isLoaded ->
                            if (isLoaded) {
                                // The logo is drawn at the target view's layout width, with an
                                // empty string, 0f, a border size and a grey colour as the
                                // remaining drawAvatar arguments.
                                drawAvatar(
                                    requireView().findViewById<ImageView>(R.id.clientLogoView),
                                    it,
                                    requireView().findViewById<View>(R.id.clientLogoDstView).layoutParams.width,
                                    "",
                                    0f,
                                    resources.getDimension(R.dimen.arg_link_item_logo_border_size),
                                    ContextCompat.getColor(requireContext(), R.color.arg_colorGrayTransparent04)
                                )
                            }
                            // Runs for each value loadState holds, so a failed load still binds
                            // the content, but without the client logo.
                            bindIntroContent(isLoaded)
                        }
                    } ?: bindIntroContent(false)
                }
    }

    private fun observeAccountsLoaded() {
        formViewModel.tokenReadyLiveData.observe(viewLifecycleOwner) { accountsLoaded ->
            if (accountsLoaded) {
                // Accounts are fetched only once the token is ready, and the result is stored in
                // the shared segment model. The second argument is the negation of
                // BuildConfig.ALLOW_TO_CONNECT_UNSUPPORTED.
                linkViewModel.getAccounts({ accounts -> this@IntroFragment.segmentViewModel.updateAccounts(accounts) }, !BuildConfig.ALLOW_TO_CONNECT_UNSUPPORTED)
            }
        }
    }

    /** The screen's handlers as the shared observer classes call them. */
    companion object {
        @JvmStatic
        fun a(fragment: IntroFragment, isClientLogoLoaded: Boolean) = fragment.bindIntroContent(isClientLogoLoaded)

        /**
         * Forwards the error event to showInternalError, so it is shown through the
         * activity-scoped error model.
         */
        @JvmStatic
        fun b(fragment: IntroFragment, data: Event<out Throwable>) = fragment.showInternalError(data)

        /** The continue button (the screen's third click handler, after close and manual verification). */
        @JvmStatic
        fun c(fragment: IntroFragment, view: View) = fragment.onContinueClicked()
    }
}
