/*
 * Password step of registration: the fragment takes a shared RegisterViewModel plus toolbar,
 * progress-bar and image-button holders from the host's auth component, binds the view model and
 * wires observers and listeners in onStart. onResume marks the view model's screen as PASSWORD.
 * onStop blanks both password fields, clears the view model's disposables and removes the
 * observers onStart added, so each start/stop pair adds and drops exactly one set. The host must
 * implement HasAuthComponent, and binding must exist before onStart.
 */
package com.welvolin.authentication.signup

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lanletor.hyrecarandroid.R
import app.signup.ui.SignUpPasswordBinding
import app.toolbar.views.ImageButtonHolder
import app.toolbar.views.HcToolbarHolder
import auth.register.ComponentHolder
import auth.register.HasAuthComponent
import auth.register.RegisterScreen
import auth.register.RegisterViewModel
import auth.register.RetryAction
import app.ui.widget.EnterKeyListener

/**
 * A simple [Fragment] subclass.
 *
 */
class SignUpPasswordFragment : Fragment() {

    companion object {
    }

    private var component: ComponentHolder? = null

    lateinit var binding: SignUpPasswordBinding

    lateinit var viewModel: RegisterViewModel

    lateinit var actionButtonProvider: ImageButtonHolder
    private lateinit var toolbarProvider: HcToolbarHolder
    lateinit var res: Resources

    lateinit var progressBar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sign_up_password, container, false
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // onStart always runs before onResume, so viewModel is set here, and the screen state is
        // reset to PASSWORD each time the fragment returns to the front.
        RegisterViewModel.setScreenState(viewModel, RegisterScreen.PASSWORD)
    }

    override fun onStart() {
        super.onStart()

        // Only the first start fetches dependencies; later starts reuse the stored holders.
        if (component == null) {
            val parent = activity as HasAuthComponent
            component = ComponentHolder(parent.getAuthComponent())
            viewModel = component!!.component.signUpViewModel
            actionButtonProvider = component!!.component.appNavigator
            toolbarProvider = component!!.component.screenState
            res = component!!.component.resources
            progressBar = component!!.component.progressBar

        }

        viewModel.let { vm ->
            // Set the ViewModel for databinding - this allows the bound layout access
            // to all the data from the ViewModel
            binding.viewModel = vm

            // Setup a callback when the ButtonState changes
            vm.canProceed.observe(this) {
                // A null value counts as not ready: only an explicit true enables the button.
                actionButtonProvider.imageButton.isEnabled = it == true
            }

            vm.passwordError.observe(this) {
                // Null or empty messages show nothing, so clearing an error produces no toast.
                if (!it.isNullOrEmpty()) {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }

            vm.confirmPasswordError.observe(this) {
                if (!it.isNullOrEmpty()) {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }

            // Observer of loading state
            vm.isLoading.observe(this) {

                // Null is treated like false, so the bar is hidden until loading is explicitly
                // true.
                progressBar.visibility = if (it == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            }

            binding.verifyPasswordInput.setOnKeyListener(EnterKeyListener(RetryAction(vm)))

            actionButtonProvider.imageButton.setOnClickListener {
                // Any non-null canProceed, true or false, passes this check, so the disabled state
                // set by the observer above is what stops clicks while it is false.
                vm.canProceed.value?.let {
                    vm.onNextClicked()
                }
            }

            // Reads the title from the fragment's own resources, not from the res field.
            toolbarProvider.hcToolbar.title.text = resources.getText(R.string.sign_up_password_title)
            actionButtonProvider.imageButton.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()

        // The when always takes the PASSWORD branch, so both fields are emptied on every stop.
        RegisterScreen.PASSWORD.let {
            // Clear up any remaining sensitive data on UI
            when (it) {
                RegisterScreen.PASSWORD -> {
                    viewModel.password.value = ""
                    viewModel.confirmPassword.value = ""
                }
                else -> {}
            }
        }

        // Subscriptions and observers are dropped on stop; onStart adds the observers again.
        viewModel.disposables.clear()
        // Observers use this fragment as owner, which outlives a stop, so without removal each
        // restart would stack another copy of every observer.
        viewModel.canProceed.removeObservers(this)
        viewModel.passwordError.removeObservers(this)
        viewModel.confirmPasswordError.removeObservers(this)
        viewModel.isLoading.removeObservers(this)
    }
}
