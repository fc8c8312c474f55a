/*
 * Inflates the login-options layout and binds its view model on every start. The first onStart
 * builds a LoginOptionsComponent from the activity's LoginOptionsComponentParentProvider and takes
 * the view model and the action button holder from them. No LiveData is observed and no listeners
 * are set, so any behaviour of the options comes from the layout's bindings to the view model.
 */
package com.welvolin.authentication.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.signup.ui.LoginOptionsBaseBinding
import com.lanletor.hyrecarandroid.R
import app.auth.di2.LoginOptionsComponent
import app.auth.di2.LoginOptionsComponentParentProvider
import app.auth.di2.LoginOptionsViewModel
import app.toolbar.views.ImageButtonHolder

class LoginOptionsFragment : Fragment() {
    lateinit var binding: LoginOptionsBaseBinding
    lateinit var component: LoginOptionsComponent
    lateinit var viewModel: LoginOptionsViewModel
    lateinit var actionButtonProvider: ImageButtonHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_login_op,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (!this::component.isInitialized) {
            val componentParent: LoginOptionsComponentParentProvider =
                activity as LoginOptionsComponentParentProvider
            val parentComponent = componentParent.loginOptionsComponent
            component =
                LoginOptionsComponent(parentComponent)
            viewModel = component.loginOptionsProvider.get()
            actionButtonProvider = parentComponent.settings
        }

        binding.setLoginOptionsViewModel(viewModel)
        // Fails fast if the view model was not injected
        viewModel

        // GONE removes the holder's action button from layout entirely, since this screen has no
        // form to submit.
        actionButtonProvider.imageButton.visibility = View.GONE
    }

    companion object
}
