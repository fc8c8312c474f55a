/*
 * Shows the main profile screen. It fetches the shared profile view model from the parent
 * fragment's component, binds it to the layout and a row click listener, and renders user data and
 * actions through observers. The observers and the binding use the view's lifecycle owner, so they
 * detach when the view is destroyed and a recreated view does not stack duplicates. The user and
 * phone summary are reloaded on every resume and on every refresh call, and the view model's
 * disposables are disposed when the fragment is destroyed.
 */
package com.welvolin.profile.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.callbacks4.ProfileClickListener
import app.databinding.ProfileFragmentBinding
import app.toolbar.views.BottomNavHolder
import app.toolbar.views.HcToolbarHolder
import com.welvolin.profile.DaggerProfileComponent
import com.welvolin.profile.ProfileComponentProvider
import com.welvolin.profile.ProfileViewModel
import com.lanletor.hyrecarandroid.R
import actions.ProfileActionObserver
import refresh.UpdatableFragment
import javax.inject.Inject
import navigation.Enableable
import profileui.ProfileObserver

class MainProfileFragment : Fragment(), Enableable, UpdatableFragment {

    lateinit var binding: ProfileFragmentBinding
    lateinit var viewModel: ProfileViewModel
    @JvmField
    @Inject
    var toolbarProvider: HcToolbarHolder? = null
    @Inject
    lateinit var bottomNavProvider: BottomNavHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_profile, container, false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE)

        ((parentFragment as? ProfileComponentProvider)?.component as DaggerProfileComponent?)?.run {
            viewModel = profileComponentProvider.get()
            toolbarProvider = parent.toolbarHolder
            parent.navigator()
            bottomNavProvider = parent.bottomNavHolder
        }

        viewModel.let {
            binding.profile = it
            it.user.observe(viewLifecycleOwner, ProfileObserver(this, it))
            it.action.observe(viewLifecycleOwner, ProfileActionObserver(this, 1))
            binding.rowBinding.setClickListener(ProfileClickListener(it, 1))
            viewModel.resetUser()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Guarded, so a fragment destroyed before onActivityCreated assigned viewModel skips the
        // cleanup instead of throwing.
        if (::viewModel.isInitialized) {
            viewModel.compositeDisposable.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after the first onActivityCreated, so the summary is loaded again each time the
        // screen comes back to the front.
        viewModel.refreshUserAndPhoneSummary()
    }

    override fun refresh() {
        viewModel.refreshUserAndPhoneSummary()
    }
    override fun isEnabled(): Boolean = true

    companion object {
        /**
         * JvmField makes this a single static field on the class, shared by every instance rather
         * than kept per fragment.
         */
        @JvmField
        var selectedPosition = 0
    }
}
