/*
 * Contact step of sign-up. It binds the email, phone and zip inputs to the shared
 * RegisterViewModel from the activity's auth component, and mirrors the model's errors and
 * canProceed flag onto the views. The action button and the zip field's enter key are routed to
 * the model. The opt-in text gets UnderlineFreeUrlSpan links and a movement method built on the
 * model. A User passed in the arguments prefills both the model and the fields.
 */
package com.welvolin.authentication.signup

import android.os.Bundle
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.welvolin.usermanager.User
import com.lanletor.hyrecarandroid.R
import app.signup.ui.SignUpContactBinding
import textwatchers.PhoneTextWatcher
import app.ui.widget.EnterKeyListener
import auth.register.ComponentHolder
import auth.register.HasAuthComponent
import auth.register.PresenterStateHolder
import auth.register.RefreshAction
import auth.register.RegisterScreen
import auth.register.RegisterViewModel
import auth.register.UnderlineFreeUrlSpan
import app.toolbar.views.ImageButtonHolder
import app.toolbar.views.HcToolbarHolder

class SignUpInfoFragment : Fragment() {

    private lateinit var viewModel: RegisterViewModel
    private lateinit var component: ComponentHolder
    lateinit var binding: SignUpContactBinding
    lateinit var actionButtonProvider: ImageButtonHolder
    private lateinit var toolbarProvider: HcToolbarHolder

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A new ComponentHolder is built on each activity creation; the view model, button holder
        // and toolbar holder all come from it.
        component = (activity as HasAuthComponent).getAuthComponent().run { ComponentHolder(this) }
        viewModel = component.component.signUpViewModel
        actionButtonProvider = component.component.appNavigator
        toolbarProvider = component.component.screenState
        toolbarProvider.hcToolbar.title.text = resources.getText(R.string.sign_up_info_title)
        actionButtonProvider.getImageButton().visibility = View.VISIBLE
        binding.phoneInput.addTextChangedListener(PhoneTextWatcher(binding.phoneInput))
        // Missing arguments or a missing key both mean not a social login.
        val isSocialLogin = arguments?.getBoolean("IS_SOCIAL_LOGIN", false) ?: false
        val user = arguments?.getParcelable<User>("USER")
        viewModel.screenState.value = RegisterScreen.INFO
        // The social-login flag is handed to the model as isInfoUpdate.
        viewModel.isInfoUpdate = isSocialLogin
        binding.setViewModel(viewModel)
        // The action button is enabled only while the model's canProceed is true.
        viewModel.canProceed.observe(this) { actionButtonProvider.getImageButton().isEnabled = it }
        viewModel.emailError.observe(this) { binding.emailInput.error = it }
        viewModel.phoneError.observe(this) { binding.phoneInput.error = it }
        viewModel.zipCodeError.observe(this) { binding.zipCodeInput.error = it }
        val action = RefreshAction(viewModel)
        binding.zipCodeInput.setOnKeyListener(EnterKeyListener(action))
        val text = binding.optInShortCodeText.text
        val spannableString = SpannableString(text)
        // Swap each plain URL span for the app's own span over the same range
        val urls = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
        for (url in urls) {
            val urlSpan = UnderlineFreeUrlSpan(url.url)
            // Each new span keeps the exact start and end of the URLSpan it is built from; for
            // example, a link over characters 10 to 20 gets its new span over 10 to 20.
            spannableString.setSpan(urlSpan, spannableString.getSpanStart(url),
                    spannableString.getSpanEnd(url), 0)
        }
        binding.optInShortCodeText.text = spannableString
        // A movement method is needed for taps on spans in a TextView to be handled; this one is
        // built on the view model.
        binding.optInShortCodeText.movementMethod = PresenterStateHolder(viewModel)

        actionButtonProvider.getImageButton().setOnClickListener { viewModel.onNextClicked() }
        // Model values are copied from the user as they are, nulls included, while each field is
        // filled only for a non-null value, so a null email leaves the email field's text
        // unchanged.
        user?.also {
            viewModel.email.value = it.email
            viewModel.phone.value = it.phone
            viewModel.zipCode.value = it.zip
            it.email?.also { email -> binding.emailInput.setText(email) }
            it.phone?.also { phone -> binding.phoneInput.setText(phone) }
            it.zip?.also { zip -> binding.zipCodeInput.setText(zip) }
        }
    }

    /**
     * Inflates binding, which onActivityCreated depends on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_info, container, false)
        return binding.root
    }

    companion object

}
