/*
 * Name step of sign-up. It binds the first and last name inputs to the shared RegisterViewModel
 * and mirrors its name errors and canProceed flag onto the views. The action button and the last
 * name field's enter key go to the model. Setup lives in onStart: the component is fetched once
 * per fragment, and binding and observers are attached once per inflated view. Listeners, toolbar
 * title and button visibility are reapplied on every start. onResume marks the screen as NAME.
 */
package com.welvolin.authentication.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lanletor.hyrecarandroid.R
import app.signup.ui.SignUpNameBinding
import extensions.bindText
import app.ui.widget.EnterKeyListener
import auth.register.ComponentHolder
import auth.register.HasAuthComponent
import auth.register.RegisterScreen
import auth.register.RegisterViewModel
import auth.register.ReloadAction
import app.toolbar.views.ImageButtonHolder
import app.toolbar.views.HcToolbarHolder

class SignUpNameFragment : Fragment() {

    private lateinit var viewModel: RegisterViewModel
    private lateinit var component: ComponentHolder
    private lateinit var binding: SignUpNameBinding
    lateinit var actionButtonProvider: ImageButtonHolder
    private lateinit var toolbarProvider: HcToolbarHolder
    /**
     * Remembers which binding already has its model and observers, so a newly inflated view gets
     * them once and a restart of the same view adds no duplicates.
     */
    private var boundBinding: SignUpNameBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_name, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs after onStart has set viewModel, and restores the NAME screen state each time this
        // step returns to the foreground.
        RegisterViewModel.setScreenState(viewModel, RegisterScreen.NAME)
    }

    override fun onStart() {
        super.onStart()
        // The guard keeps one ComponentHolder per fragment instance across repeated starts.
        if (!::component.isInitialized) {
            component = (activity as HasAuthComponent).getAuthComponent().run { ComponentHolder(this) }
            viewModel = component.component.signUpViewModel
            actionButtonProvider = component.component.appNavigator
            toolbarProvider = component.component.screenState
        }
        // Bindings and observers are attached once per view; listeners are set on every onStart.
        if (boundBinding !== binding) {
            boundBinding = binding
            binding.setViewModel(viewModel)
            binding.firstNameInput.bindText(viewModel.firstName)
            binding.lastNameInput.bindText(viewModel.lastName)
            // Tied to viewLifecycleOwner, so these observers go away with the view, matching the
            // once-per-view attachment.
            viewModel.canProceed.observe(viewLifecycleOwner) { actionButtonProvider.getImageButton().isEnabled = it }
            viewModel.firstNameError.observe(viewLifecycleOwner) { binding.firstNameInput.error = it }
            viewModel.lastNameError.observe(viewLifecycleOwner) { binding.lastNameInput.error = it }
        }
        // A new action is built on each start, and setting the key listener replaces the earlier
        // one.
        val action = ReloadAction(viewModel)
        binding.lastNameInput.setOnKeyListener(EnterKeyListener(action))
        // Reset on each start so the action button runs this step's onNextClicked while it is
        // shown.
        actionButtonProvider.getImageButton().setOnClickListener { viewModel.onNextClicked() }
        toolbarProvider.hcToolbar.title.text = resources.getText(R.string.sign_up_name_title)
        actionButtonProvider.getImageButton().visibility = View.VISIBLE
    }

    companion object
}
