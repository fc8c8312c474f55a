/*
 * Signup options screen: it inflates its layout and, on the first start, builds an AuthComponent
 * from the host activity's dependencies to get a SignupConfig view model and the shared
 * image-button holder. Every start binds that view model to the layout and hides the image button.
 * onCreateView must run before onStart, because binding is lateinit.
 */
package com.welvolin.authentication.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lanletor.hyrecarandroid.R
import app.signup.ui.CardBinding
import app.toolbar.views.ImageButtonHolder
import auth.register.AuthComponent
import auth.register.AuthDependencyProvider
import auth.register.SignupConfig

class SignUpOptions : Fragment() {

    private var component: AuthComponent? = null
    private lateinit var binding: CardBinding
    private lateinit var viewModel: SignupConfig
    private lateinit var actionButtonProvider: ImageButtonHolder

    companion object {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_op, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // component doubles as a first-start flag, so later starts reuse the same view model and
        // button holder instead of building a new component.
        if (component == null) {
            // Throws ClassCastException if the host activity does not implement
            // AuthDependencyProvider.
            val parent = activity as AuthDependencyProvider
            val dependencies = parent.getAuthDependencies()

            component = AuthComponent(dependencies)
            viewModel = component!!.signupConfigProvider.get()
            actionButtonProvider = dependencies.appNavigator
        }

        binding.viewModel = viewModel

        actionButtonProvider.imageButton.visibility = View.GONE
    }
}
