/*
 * Shows the completion screen of phone verification. On the first onStart it takes a
 * PhoneVerificationViewModel and ImageButtonHolder from the activity's
 * ThankYouParentProvider.orListWriter() component. The done button is bound to the view model and
 * the shared action button is hidden. isEnabled is not a pure query: every call runs
 * viewModel.finishWithResult() before returning true.
 */
package com.welvolin.authentication.phoneverif

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lanletor.hyrecarandroid.R
import app.signup.ui.SuccessBaseBinding
import app.toolbar.views.ImageButtonHolder
import app.ui.flow.PhoneVerificationViewModel
import app.ui.handlers.ObjectClickListener
import navigation.Enableable
import com.welvolin.authentication.phoneverif.di.PhoneThankYouModule
import com.welvolin.authentication.phoneverif.di.ThankYouParentProvider

class FragmentPhoneThankYou : Fragment(), Enableable {

    private lateinit var binding: SuccessBaseBinding

    private var phoneThankYouModule: PhoneThankYouModule? = null

    private lateinit var viewModel: PhoneVerificationViewModel

    private lateinit var actionButtonProvider: ImageButtonHolder

    /**
     * Each call triggers finishWithResult again, and throws if onStart has not yet assigned
     * viewModel.
     */
    override fun isEnabled(): Boolean {
        viewModel.finishWithResult()
        return true
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_phone_thank_you,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        binding.lifecycleOwner = this

        if (phoneThankYouModule == null) {
            // Fails fast when the fragment is not attached to an activity.
            requireActivity()
            // as? gives null for an activity that does not implement ThankYouParentProvider, and
            // !! then throws NullPointerException. A null from orListWriter() ends the same way.
            val component = (activity as? ThankYouParentProvider)?.orListWriter()!!
            phoneThankYouModule = PhoneThankYouModule(component)
            viewModel = component.useCase
            actionButtonProvider = component.appModule
        }

        binding.doneButton.setOnClickListener(ObjectClickListener(viewModel, 2))
        // GONE also removes the button from layout, unlike INVISIBLE.
        actionButtonProvider.imageButton.visibility = View.GONE
    }

    companion object
}
