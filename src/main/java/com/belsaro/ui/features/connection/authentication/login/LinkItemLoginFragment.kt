package com.belsaro.ui.features.connection.authentication.login

import actionsheet.ActionSheetModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.belsaro.login.AccountClickAction
import app.belsaro.login.AuthFieldHolder
import app.belsaro.login.AuthFormAdapter
import app.belsaro.login.LoginFormViewModel
import app.connecting.LinkItemConnectingConfig
import app.forms2.Event
import app.ixlatec.LinkItemSearchResponse
import app.link.login.LoginAnalytics
import app.mfa.ImageListViewModel
import app.model.PartnerLinkData
import app.model.SearchViewModel as InternalErrorModel
import app.bgc.data.ResultCallback
import app.ui.callbacks.FragmentActionClickListener
import app.ui.callbacks.FragmentCallbackAdapter
import app.ui.callbacks.FragmentChangeObserver
import app.ui.callbacks.FragmentDismissClickListener
import app.ui.callbacks.FragmentFormErrorObserver
import app.ui.callbacks.FragmentReturnClickListener
import app.ui.callbacks.FragmentStateObserver
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentLinkItemLoginBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import credentials.Credentials
import navigation.safeNavigate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as activityViewModel
import utils.showEventError
import viewbinding.viewBinding
import kotlin.reflect.KProperty
import accountui.AppModel as AccountViewModel
import accountui.AccountModel as LoginViewModel
import accountui.postAccount
import requests.AccountRequest

/**
 * The link item's credentials form: the fields of the chosen link item are filled in through
 * [AuthFormAdapter], and continue stores them as the link credentials and opens the connecting
 * screen. Its click handlers and observers are the shared callback classes, picked by kind 0.
 */
internal class LinkItemLoginFragment : BaseFragment(), BelsaroComponent {

    private val binding by viewBinding(ArgFragmentLinkItemLoginBinding::bind)
    val loginViewModel by activityViewModel<LoginViewModel>()
    private val accountViewModel by activityViewModel<AccountViewModel>()
    val navigationHelper by inject<LoginAnalytics>()

    private lateinit var formViewModel: LoginFormViewModel
    private lateinit var internalErrorModel: InternalErrorModel
    lateinit var actionSheetModel: ActionSheetModel

    /** The link item the form logs in to; null until the shared link item is observed. */
    @JvmField
    var linkItem: LinkItemSearchResponse.LinkItem? = null

    private var submitting = false

    private fun initViewModels() {
        formViewModel = ViewModelProvider(this).get(LoginFormViewModel::class.java)
        internalErrorModel = ViewModelProvider(requireActivity()).get(InternalErrorModel::class.java)
        actionSheetModel = ViewModelProvider(requireActivity()).get(ActionSheetModel::class.java)
    }

    private fun setupForm() {
        val imagePicker = ViewModelProvider(requireActivity()).get(ImageListViewModel::class.java)
        binding.formList.layoutManager = LinearLayoutManager(requireContext())
        binding.formList.adapter = AuthFormAdapter(
            formViewModel, loginViewModel, accountViewModel, imagePicker, formViewModel.phoneCountryCode,
            { findNavController().safeNavigate(R.id.countryListFragment) },
            { findNavController().safeNavigate(R.id.imageListFragment) }
        )
        // Back from a select field's option list: the picked option is that field's value.
        imagePicker.selected?.let { formViewModel.selectedOptions[imagePicker.listId] = it }
        imagePicker.clear()
    }

    private fun observeLiveData() {
        accountViewModel.linkItem.observe(viewLifecycleOwner, Observer { it?.let { data -> a(this, data) } })
        accountViewModel.errorLiveData.observe(viewLifecycleOwner, ResultCallback(this, 0))
        accountViewModel.linkItemTitleLiveData.observe(viewLifecycleOwner, FragmentCallbackAdapter(this, 0))
        formViewModel.formValid.observe(viewLifecycleOwner, FragmentFormErrorObserver(this, 0))
        formViewModel.submitEnabled.observe(viewLifecycleOwner, FragmentChangeObserver(this, 0))
        accountViewModel.formCompleted.observe(viewLifecycleOwner, FragmentStateObserver(this, 0))
    }

    private fun setupButtons() {
        binding.navigationBar.setBackButtonClickListener(FragmentReturnClickListener(this, 0))
        binding.navigationBar.setCloseButtonClickListener(FragmentDismissClickListener(this, 0))
        binding.continueButton.setOnClickListener(FragmentActionClickListener(this, 0))
    }

    /**
     * Stores the form's values as the link credentials and creates the account at the link item
     * with them; once the link API has answered, opens the connecting screen and polls the
     * account's connection state (a failed request reaches that screen as its error event).
     */
    private fun submit() {
        if (submitting) return
        submitting = true
        val credentials = Credentials(formViewModel.mergedValues())
        accountViewModel.linkCredentials = credentials
        navigationHelper.trackLoginSubmitted(linkItem?.id, loginViewModel.account.value?.id, "login")
        val item = checkNotNull(linkItem) { "Link item is required for the login" }
        val request = AccountRequest(
            loginViewModel.belsaroApi.userId, credentials.values, item.id,
            accountViewModel.asyncJobs.value ?: emptyList(), accountViewModel.buildConnectionRequest(item), null
        )
        val before = loginViewModel.account.value
        loginViewModel.postAccount(request).invokeOnCompletion {
            if (view == null) return@invokeOnCompletion
            findNavController().safeNavigate(
                R.id.linkItemConnectingFragment,
                bundleOf("LinkItemConnectingConfig" to LinkItemConnectingConfig())
            )
            // The first poll comes a second later, like the connecting screen's own polls, so
            // that screen is observing the account by then.
            val model = loginViewModel
            model.account.value?.takeIf { it !== before }?.let { account ->
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ model.getAccount(account.id) }, 1000L)
            }
        }
    }

    /** The link item's login fields in their order; a field shown only for another field's value stays out. */
    private fun showFields(item: LinkItemSearchResponse.LinkItem) {
        val fields = item.authRequirements.orEmpty().entries
            .filter { it.value.showWhen.isNullOrEmpty() }
            .sortedBy { it.value.order }
            .map { AuthFieldHolder(it.key, it.value) }
        formViewModel.fields = fields
        (binding.formList.adapter as AuthFormAdapter).fields = fields
        binding.formList.adapter?.notifyDataSetChanged()
    }

    /** The customization's consent line before the login, its terms and disclaimers labels linked to their pages. */
    private fun showConsent() {
        val c = com.belsaro.Belsaro.getInstance().config.consent ?: return
        val text = c._auth.replace("\$terms", c.termsLabel).replace("\$disclaimers", c.disclaimersLabel)
        val links = c
        val line = requireView().findViewById<android.widget.TextView>(R.id.consentText)
        line.isVisible = text.isNotBlank()
        app.ui.widget2.TextLinksKt.setClickableLinks(line, text, listOf(c.termsLabel to app.belsaro.login.LegalTermsClickHandler(this, links),
            c.disclaimersLabel to app.belsaro.login.DisclaimersClickHandler(this, links)).filter { it.first.isNotEmpty() })
    }

    /** Back from the connecting screen with a refused login: the link API's error, as the customization words it. */
    private fun showLoginError() {
        if (findNavController().previousBackStackEntry?.destination?.id != R.id.linkItemConnectingFragment) return
        val message = loginViewModel.handledErrorCode?.let { accountViewModel.getErrorMapping()[it]?.message } ?: return
        binding.errorText.text = message
    }

    fun onAccountClick() {
        AccountClickAction(this).invoke()
    }

    fun popBackScreen() {
        (requireActivity() as com.belsaro.BelsaroMainActivity).popToListFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = try {
        inflater.inflate(R.layout.arg_fragment_link_item_login, container, false)
    } catch (e: Exception) {
        handleException(e)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            ViewCompat.setTranslationZ(view, 1f)
            submitting = false
            initViewModels()
            setupForm()
            setupButtons()
            observeLiveData()
            showLoginError()
            showConsent()
        } catch (e: Exception) {
            handleException(e)
        }
    }

    companion object {
        /** The delegated properties' list the shared callbacks read before calling in. */
        @JvmField
        val bindingDelegates: Array<KProperty<Any>> = emptyArray()

        /** The shared link item arrived: keep it and show its name. */
        @JvmStatic
        fun a(fragment: LinkItemLoginFragment, data: PartnerLinkData) {
            fragment.linkItem = data.dataPartner
            fragment.showFields(data.dataPartner)
            fragment.binding.title.text = data.dataPartner.name
            fragment.navigationHelper.trackLoginOpened(data.dataPartner, fragment.loginViewModel.account.value?.id, null, null, false, "login")
        }

        @JvmStatic
        fun handleErrorEventFromFlow(fragment: LinkItemLoginFragment, event: Event<*>) {
            fragment.submitting = false
            fragment.showEventError(event, R.id.linkItemLoginFragment, fragment.internalErrorModel)
        }

        /** An error event of the flow (FragmentLiveDataObserver kind 0): shown like the form's own errors. */
        @JvmStatic
        fun c(fragment: LinkItemLoginFragment, event: Event<*>) {
            handleErrorEventFromFlow(fragment, event)
        }

        /** The link item's title. */
        @JvmStatic
        fun b(fragment: LinkItemLoginFragment, title: String) {
            fragment.binding.title.text = title
        }

        /** A completed form closes the screen's error line. */
        @JvmStatic
        fun b(fragment: LinkItemLoginFragment, completed: Boolean) {
            if (completed) fragment.binding.errorText.isVisible = false
        }

        /** The form's validity: an invalid form shows the error line. */
        @JvmStatic
        fun a(fragment: LinkItemLoginFragment, valid: Boolean) {
            fragment.binding.errorText.isVisible = !valid
        }

        @JvmStatic
        fun c(fragment: LinkItemLoginFragment, enabled: Boolean) {
            fragment.binding.continueButton.isEnabled = enabled
        }

        /** Continue. */
        @JvmStatic
        fun c(fragment: LinkItemLoginFragment, view: View) {
            try {
                fragment.submit()
            } catch (e: Exception) {
                fragment.handleException(e)
            }
        }

        /** Back. */
        @JvmStatic
        fun d(fragment: LinkItemLoginFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }

        /** Close. */
        @JvmStatic
        fun b(fragment: LinkItemLoginFragment, view: View) {
            fragment.requireActivity().finish()
        }

        /** "I have an account here". */
        @JvmStatic
        fun a(fragment: LinkItemLoginFragment, view: View) {
            fragment.onAccountClick()
        }

        /** Opens another screen of the flow with the given arguments. */
        @JvmStatic
        fun b(fragment: LinkItemLoginFragment, args: Bundle, view: View) {
            fragment.findNavController().safeNavigate(R.id.forgotPasswordFragment, args)
        }
    }
}
