/*
 * Drives the OTP entry screen on a PhoneVerificationViewModel taken from an activity implementing
 * PhoneOTPParentProvider. The component is fetched on the first onStart only. Screen texts come
 * from viewModel.otpScreen when it is present and otherwise from string resources. The back button
 * and isEnabled both depend on viewModel.flowStep: 61 or 62 shows the button, and 63 hides it and
 * makes isEnabled true. Each onStart swaps out the previous OTP watcher for a new one. onStop is
 * not overridden here, so the watcher stays attached between starts.
 */
package com.welvolin.authentication.phoneverif

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lanletor.hyrecarandroid.R
import app.signup.ui.OtpBaseBinding
import app.toolbar.views.ImageButtonHolder
import app.ui.callbacks4.ViewModelClickListener
import app.ui.flow.PhoneOtpTextWatcher
import app.ui.flow.PhoneVerificationViewModel
import listeners2.ClickHandler
import listeners2.ViewClickHandler
import navigation.Enableable
import extensions.setInvisibleOrGone
import com.welvolin.authentication.phoneverif.di.PhoneOTPParentProvider
import com.welvolin.authentication.phoneverif.di.PhoneOtpModule

class FragmentPhoneOTP : Fragment(), Enableable {

    private lateinit var binding: OtpBaseBinding

    /**
     * Null marks that the component has not been fetched yet.
     */
    private var phoneOtpModule: PhoneOtpModule? = null

    private lateinit var viewModel: PhoneVerificationViewModel

    private lateinit var actionButtonProvider: ImageButtonHolder

    private var otpTextWatcher: PhoneOtpTextWatcher? = null


    /**
     * Reads the lateinit viewModel, so calling this before the first onStart throws. Only flowStep
     * 63 yields true; for example, 61 yields false.
     */
    override fun isEnabled(): Boolean {
        when (viewModel.flowStep) {
            63 -> {
                return true
            }
            else -> return false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_phone_otp,
            container,
            false
        )
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        binding.lifecycleOwner = this

        if (phoneOtpModule == null) {
            val component = (activity as PhoneOTPParentProvider).phoneOtpComponent()
            phoneOtpModule = PhoneOtpModule(component)
            viewModel = component.useCase
            actionButtonProvider = component.appModule
        }

        binding.setOtpViewModel(viewModel)


        binding.otpToolbar.title.text = getString(R.string.otp_screen_name)
        binding.otpToolbar.backButton.setOnClickListener(ClickHandler(this, 1))
        // INVISIBLE keeps the button's space in the toolbar. Any flowStep other than 61, 62 or 63
        // leaves the visibility as it already was.
        when(viewModel.flowStep) {
            61, 62 -> {
                binding.otpToolbar.backButton.visibility = View.VISIBLE
            }
            63 -> {
                binding.otpToolbar.backButton.visibility = View.INVISIBLE
            }
        }

        // If otpScreen is null, the header falls back to R.string.otp_title. The two texts below
        // follow the same rule with their own resources.
        binding.otpTitleText.text = viewModel.otpScreen?.noteText?.noteHeader ?: getString(
            R.string.otp_title
        )
        binding.otpDescriptionText.text =
            viewModel.otpScreen?.noteText?.noteDes ?: getString(R.string.otp_description)
        binding.labelPhone.text =
            viewModel.otpScreen?.phoneDetailTitle ?: getString(R.string.otp_label_phone)
        binding.updatePhoneLayout.setOnClickListener(ViewClickHandler(viewModel, 1))
        actionButton().setInvisibleOrGone(false)
        actionButton().imageButton.setOnClickListener(ViewModelClickListener(viewModel, 1))
        // Removes the watcher from an earlier start before adding a new one, so repeated starts do
        // not stack watchers on the input.
        otpTextWatcher?.let { binding.otpInput.removeTextChangedListener(it) }
        val watcher = PhoneOtpTextWatcher(
            this,
            viewModel,
        )
        otpTextWatcher = watcher
        binding.otpInput.addTextChangedListener(watcher)
    }

    /**
     * Returns the holder obtained from the component, which is only valid after the first onStart.
     */
    fun actionButton(): ImageButtonHolder {
        return actionButtonProvider
    }

    companion object
}
