/*
 * Inflates the forgot-password layout through data binding and, on every start, connects the view
 * model's LiveData to the views and to toolbar and progress widgets that the host activity
 * supplies. The first onStart builds a ForgotPasswordComponent from the activity's parent
 * component, then takes the view model, action button holder, toolbar holder and progress bar from
 * them; later starts reuse these. The view model decides validity, errors, loading and success,
 * and the fragment only mirrors them and forwards button presses. onDestroy clears the view
 * model's disposables, and onStop shows the activity's support action bar again.
 */
package com.welvolin.authentication.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.signup.ui.ForgotPasswordBindingBase
import com.lanletor.hyrecarandroid.R
import app.forgotpassword.ForgotPasswordAction
import app.forgotpassword.ForgotPasswordComponent
import app.forgotpassword.ComponentHolder
import app.forgotpassword.ForgotPasswordViewModel
import app.ui.widget.EnterKeyListener
import app.toolbar.views.HcToolbarHolder
import app.toolbar.views.ImageButtonHolder

class ForgotPasswordFragment : Fragment() {
    /**
     * Assigned in onCreateView, which runs before onStart, so onStart can use it; the other
     * lateinit fields are only filled on the first onStart.
     */
    lateinit var binding: ForgotPasswordBindingBase
    lateinit var component: ForgotPasswordComponent
    lateinit var viewModel: ForgotPasswordViewModel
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
            R.layout.fragment_forgot_password,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the fragment is destroyed before its first onStart, viewModel was never assigned, and
        // reading it would throw UninitializedPropertyAccessException.
        if (this::viewModel.isInitialized) {
            viewModel.compositeDisposable.clear()
        }
    }

    override fun onStart() {
        super.onStart()
        // The component guard makes injection happen once per fragment instance, but the bindings,
        // observers and listeners below run again on every start.
        if (!this::component.isInitialized) {
            // The host activity must implement ComponentHolder, or this cast throws
            // ClassCastException.
            val componentHolder = activity as ComponentHolder
            val parentComponent = componentHolder.component()
            component =
                ForgotPasswordComponent(parentComponent)
            viewModel = component.viewModelProvider.get()
            actionButtonProvider = parentComponent.featureFlags()
            toolbarProvider = parentComponent.networkMonitor()
            progressBar = parentComponent.progressBar()
        }

        binding.viewModel = viewModel
        viewModel.isFormValid
            .observe(
                this,
                Observer {
                    // A null value counts as invalid, so the action button stays disabled until
                    // the form is reported valid.
                    actionButtonProvider.imageButton.isEnabled = it == true
                }
            )
        viewModel.emailError
            .observe(
                this,
                Observer {
                    binding.emailInput.error = it
                }
            )
        // Only a success (true) navigates (the value starts false); the activity must implement
        // ForgetPasswordListener. The success is set back to false before navigating, so the
        // observers of earlier starts and those of a later start don't navigate for it again.
        viewModel.isSuccess
            .observe(
                this,
                Observer {
                    if (it == true) {
                        viewModel.isSuccess.value = false
                        (requireActivity() as ForgetPasswordListener).navigateToOtpScreen()
                    }
                }
            )
        viewModel.isLoading
            .observe(
                this,
                Observer {
                    // INVISIBLE hides the progress bar but keeps its layout space, so the views
                    // around it do not shift while it toggles.
                    progressBar.visibility = if (it) View.VISIBLE else View.INVISIBLE
                }
            )
        // The enter key in the email field is handled by a ForgotPasswordAction wrapping the same
        // view model that the action button calls.
        binding.emailInput.setOnKeyListener(
            EnterKeyListener(
                ForgotPasswordAction(
                    viewModel
                )
            )
        )
        actionButtonProvider.imageButton.setOnClickListener {
            viewModel.forgotPassword()
        }
        toolbarProvider.hcToolbar.title.text =
            resources.getText(R.string.forgot_password_title)

        // The button is made visible on each start, whatever state a previous screen left it in.
        actionButtonProvider.imageButton.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        (activity as? AppCompatActivity?)?.run {
            supportActionBar?.show()
        }
    }

    companion object
}
