/*
 * Inflates the login form layout and, on each start, binds the view model, wires its LiveData to
 * the action button, the second input's error, the progress bar and navigation, then sets the
 * toolbar title. The first onStart builds a LoginComponent from the activity's
 * LoginComponentParentProvider and takes the view model and widget holders from it and its parent.
 * Pressing the action button or the enter key in the second input asks the view model to log in. A
 * login success sends the host to the home screen and finishes it, and onDestroy clears the view
 * model's disposables.
 */
package com.welvolin.authentication.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.signup.ui.TextInputBindingBase
import com.lanletor.hyrecarandroid.R
import app.auth.di2.LoginComponent
import app.auth.di2.LoginComponentParentProvider
import app.auth.di2.EnterKeyListener
import app.auth.di2.LoginFormViewModel
import app.toolbar.views.HcToolbarHolder
import app.toolbar.views.ImageButtonHolder

class LoginFragment : Fragment() {
    lateinit var binding: TextInputBindingBase
    lateinit var component: LoginComponent
    lateinit var viewModel: LoginFormViewModel
    lateinit var actionButtonProvider: ImageButtonHolder
    lateinit var toolbarProvider: HcToolbarHolder
    lateinit var progressBar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_login,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::viewModel.isInitialized) {
            viewModel.disposables.clear()
        }
    }

    override fun onStart() {
        super.onStart()
        // Only the first start injects; the host activity must implement
        // LoginComponentParentProvider, or the cast throws ClassCastException.
        if (!this::component.isInitialized) {
            val componentParent: LoginComponentParentProvider =
                activity as LoginComponentParentProvider
            val parentComponent = componentParent.component
            component =
                LoginComponent(parentComponent)
            viewModel = component.loginViewModelProvider.get()
            actionButtonProvider = parentComponent.settings
            toolbarProvider = parentComponent.settingsStore
            progressBar = parentComponent.progressBar
        }

        binding.viewModel = viewModel
        viewModel.isFormValid
            .observe(
                this,
                Observer {
                    actionButtonProvider.imageButton.isEnabled = it == true
                }
            )
        viewModel.inputError
            .observe(
                this,
                Observer {
                    // Blank messages, whitespace-only ones included, set the error to null so the
                    // field's error state is cleared instead of showing an empty message.
                    if (it.isBlank()) {
                        binding.secondInput.error = null
                    } else {
                        binding.secondInput.error = it
                    }
                }
            )
        viewModel.loading
            .observe(
                this,
                Observer {
                    // Null counts as not loading, so the bar is hidden until a true arrives.
                    progressBar.visibility = if (it == true) View.VISIBLE else View.INVISIBLE
                }
            )
        // Drops loginSuccess observers this fragment added on earlier starts, so one emission
        // navigates only once; the other LiveData observers are not removed this way.
        viewModel.loginSuccess.removeObservers(this)
        // Any emitted value triggers navigation, not only true; the activity must implement
        // LoginListener, and it is finished right after the home screen is requested.
        viewModel.loginSuccess
            .observe(
                this,
                Observer {
                    (requireActivity() as LoginListener).navigateToHomeScreen()
                    requireActivity().finish()
                }
            )
        // Here the enter key listener takes the view model directly.
        binding.secondInput.setOnKeyListener(EnterKeyListener(viewModel))
        actionButtonProvider.imageButton.setOnClickListener {
            viewModel.login()
        }
        // Fails fast if the view model was not injected
        viewModel
        toolbarProvider.hcToolbar.title.text =
            resources.getText(R.string.auth_login)
        actionButtonProvider.imageButton.visibility = View.VISIBLE
    }

    companion object
}
