/*
 * Inflates the phone-edit layout and, in onStart, wires its toolbar, phone input and an action
 * button to a PhoneVerificationViewModel taken from the hosting activity. The activity must
 * implement PhoneEditParentProvider, and the component from its channelManager() supplies both the
 * view model and the ImageButtonHolder. These are fetched once per fragment instance, with
 * phoneEditModule as the marker. The text watcher and the bgcTitle observer are attached in
 * onStart and detached in onStop, so each start/stop cycle leaves at most one of each. isEnabled
 * always reports false.
 */
package com.welvolin.authentication.phoneverif

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lanletor.hyrecarandroid.R
import app.listeners3.MultiActionClickListener
import app.listeners3.SubmitClickListener
import app.signup.ui.PhoneUpdateBaseBinding
import app.toolbar.views.ImageButtonHolder
import app.ui.flow.PhoneVerificationViewModel
import listeners2.ChangeObserver
import navigation.Enableable
import com.welvolin.authentication.phoneverif.di.PhoneEditParentProvider
import com.welvolin.authentication.phoneverif.di.PhoneEditModule
import textwatchers.PhoneTextWatcher

class FragmentPhoneEdit : Fragment(), Enableable {

    /**
     * Public and set in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PhoneUpdateBaseBinding

    /**
     * Stays null until the first onStart. Once it is set, later onStart calls reuse the viewModel
     * and actionButtonProvider already assigned.
     */
    private var phoneEditModule: PhoneEditModule? = null

    /**
     * Holds the exact instance added in onStart so that onStop can remove it by reference.
     */
    private var phoneWatcher: PhoneTextWatcher? = null

    private lateinit var viewModel: PhoneVerificationViewModel

    lateinit var actionButtonProvider: ImageButtonHolder

    override fun isEnabled(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_phone_edit,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Lets LiveData expressions in the layout update only while this fragment is at least
        // started.
        binding.lifecycleOwner = this

        // The cast throws if there is no activity or if it does not implement
        // PhoneEditParentProvider. The lateinit fields below are first assigned here.
        if (phoneEditModule == null) {
            val component = (activity as PhoneEditParentProvider).channelManager()
            phoneEditModule = PhoneEditModule(component)
            viewModel = component.useCase
            actionButtonProvider = component.appModule
        }

        binding.setPhoneViewModel(viewModel)
        binding.toolbar.backButton.setOnClickListener(SubmitClickListener(this, 2))
        binding.toolbar.title.text = getString(R.string.phone_number)
        // A new watcher is added on every onStart and removed again in onStop.
        val watcher = PhoneTextWatcher(binding.phoneInput)
        phoneWatcher = watcher
        binding.phoneInput.addTextChangedListener(watcher)
        // Uses this fragment as owner. onStop removes all of its observers, so each start adds
        // exactly one.
        viewModel.bgcTitle.observe(this, ChangeObserver(this, 1))
        actionButtonProvider.imageButton.setOnClickListener(MultiActionClickListener(viewModel, 3))
    }

    override fun onStop() {
        // Removal has to happen before the field is cleared, or the old watcher would stay
        // attached to the input.
        phoneWatcher?.let { binding.phoneInput.removeTextChangedListener(it) }
        phoneWatcher = null
        viewModel.bgcTitle.removeObservers(this)
        super.onStop()
    }

    companion object
}
