/*
 * Shows the phone number edit screen and links its input, submit button and toolbar to the profile
 * view model shared through the parent fragment's component. onActivityCreated fetches that view
 * model, formats typing with a phone text watcher and starts with submission disabled. It also
 * hooks the error, result and completion LiveData, plus a key listener, to the view model. A
 * result for request code 511 in onActivityResult is fed back into the same completion LiveData,
 * so it reaches the completion observer registered here. onDestroy empties the view model's
 * disposables.
 */
package com.welvolin.profile.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.callbacks.ActionDispatcher
import app.databinding.PhoneEditBinding
import app.profile.observers.CompositeObserver
import app.profile.observers.PhoneEditKeyListener
import app.profile.observers.PhoneUpdateObserver
import app.toolbar.views.HcToolbarHolder
import com.welvolin.profile.DaggerProfileComponent
import com.welvolin.profile.ProfileComponentProvider
import com.welvolin.profile.ProfileViewModel
import com.welvolin.uikit.main.HcToolbar
import com.lanletor.hyrecarandroid.R
import javax.inject.Inject
import navigation.TitledItem
import textwatchers.PhoneTextWatcher

class UpdatePhoneFragment : Fragment(), TitledItem {

    lateinit var binding: PhoneEditBinding
    lateinit var viewModel: ProfileViewModel
    @Inject
    lateinit var toolbarProvider: HcToolbarHolder
    lateinit var hcToolbar: HcToolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_phone, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        ((parentFragment as? ProfileComponentProvider)?.component as DaggerProfileComponent?)?.run {
            viewModel = profileComponentProvider.get()
            toolbarProvider = parent.toolbarHolder
        }

        // The watcher gets the same EditText it is attached to, so it can rewrite that field's
        // text as the user types.
        binding.inputEditText.addTextChangedListener(PhoneTextWatcher(binding.inputEditText))
        binding.submitButton.isEnabled = false

        viewModel.let {
            binding.setViewModel(it)
            it.phoneErrorMessage.observe(this, ActionDispatcher(this, 3))
            it.phoneUpdateResult.observe(this, PhoneUpdateObserver(this, it))
            // All three observers use the fragment's lifecycle, so they stay registered until the
            // fragment itself is destroyed.
            it.phoneUpdateComplete.observe(this, CompositeObserver(it, this, 0))

            binding.inputEditText.setOnKeyListener(PhoneEditKeyListener(it, this))
            viewModel.resetUser()
        }

        val toolbar = toolbarProvider.hcToolbar
        toolbar.searchButton.setVisibility(View.GONE)
        toolbar.backButton.setVisibility(View.VISIBLE)
        toolbar.title.setText(getString(R.string.update_phone))
        this.hcToolbar = toolbar
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Guards against a result arriving while viewModel is still unset, since reading an unset
        // lateinit property throws.
        if (::viewModel.isInitialized) {
            when (requestCode) {
                // Posts true only for Activity.RESULT_OK (-1), and a cancel (0) or any other code
                // posts false. Other request codes are ignored. postValue delivers the value on
                // the main thread later, not at once.
                511 -> viewModel.phoneUpdateComplete.postValue(resultCode == Activity.RESULT_OK)
            }
        }
    }

    /**
     * Clears the shared view model's subscriptions, leaving it usable for the profile screens that
     * outlive this one; unlike the main profile screen this is not guarded, so it throws if
     * viewModel was never set.
     */
    override fun onDestroy() {
        viewModel.compositeDisposable.clear()
        super.onDestroy()
    }

    override fun isSelected(): Boolean? = true
    override fun getTitle(): String = getString(R.string.update_phone)

    companion object
}
