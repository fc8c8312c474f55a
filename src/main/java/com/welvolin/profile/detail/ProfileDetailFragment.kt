/*
 * Shows the public profile screen. Its view model and toolbar come from the parent fragment's
 * profile component in onActivityCreated. After that, the view model is bound to the layout, its
 * avatar is observed, the user is reset, and the shared toolbar is set to show back but not
 * search. Each onResume then asks the view model to refresh the user and phone summary.
 */
package com.welvolin.profile.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.databinding.ProfileInfoBinding
import app.profile3.ProfileLambdaObserver
import app.toolbar.views.HcToolbarHolder
import navigation.TitledItem

import com.welvolin.profile.DaggerProfileComponent
import com.welvolin.profile.ProfileComponentProvider
import com.welvolin.profile.ProfileViewModel
import com.welvolin.uikit.main.HcToolbar
import com.lanletor.hyrecarandroid.R

import java.util.Objects

class ProfileDetailFragment : Fragment(), TitledItem {

    lateinit var binding: ProfileInfoBinding
    private lateinit var viewModel: ProfileViewModel

    private lateinit var toolbarProvider: HcToolbarHolder

    override fun getTitle(): String = getString(R.string.public_profile)

    /**
     * Always reports this item as selected.
     */
    override fun isSelected(): Boolean? = true

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_profile_detail, container, false
        )
        return binding.root
    }

    override fun onActivityCreated(saveState: Bundle?) {
        super.onActivityCreated(saveState)
        binding.lifecycleOwner = this


        (parentFragment as? ProfileComponentProvider)?.component?.let {
            // Any other component type makes this cast throw ClassCastException.
            val component = it as DaggerProfileComponent
            viewModel = component.profileComponentProvider.get()
            toolbarProvider = Objects.requireNonNull(component.parent.toolbarHolder, "Cannot return null from a non-@Nullable component method")
            Objects.requireNonNull(component.parent.navigator(), "Cannot return null from a non-@Nullable component method")
        }

        val profileViewModel = viewModel
        binding.setViewModel(profileViewModel)
        profileViewModel.avatar.observe(this, ProfileLambdaObserver(this, profileViewModel, 0))
        viewModel.resetUser()
        val toolbar: HcToolbar = toolbarProvider.getHcToolbar()
        toolbar.searchButton.visibility = View.GONE
        toolbar.backButton.visibility = View.VISIBLE
        // The title set here is the same string getTitle returns.
        toolbar.title.text = getString(R.string.public_profile)
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onActivityCreated.
        viewModel.refreshUserAndPhoneSummary()
    }
}
