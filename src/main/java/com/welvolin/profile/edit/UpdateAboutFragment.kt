/*
 * Shows the edit screen for the profile's about text, bound to a view model taken from the parent
 * fragment's profile component. onCreateView inflates the binding, and onActivityCreated runs
 * after it to fetch the view model and toolbar holder, bind the view model, watch for the update
 * finishing and set the shared toolbar to a back button with this screen's title.
 */
package com.welvolin.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.AboutMeEditBinding
import app.profile.observers.AboutUpdateObserver
import app.toolbar.views.HcToolbarHolder
import com.welvolin.profile.DaggerProfileComponent
import com.welvolin.profile.ProfileComponentProvider
import com.welvolin.profile.ProfileViewModel
import com.welvolin.uikit.main.HcToolbar
import com.lanletor.hyrecarandroid.R
import javax.inject.Inject
import navigation.TitledItem

class UpdateAboutFragment : Fragment(), TitledItem {

    lateinit var binding: AboutMeEditBinding
    lateinit var viewModel: ProfileViewModel
    @Inject
    lateinit var toolbarProvider: HcToolbarHolder
    lateinit var hcToolbar: HcToolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_about, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        ((parentFragment as? ProfileComponentProvider)?.component as DaggerProfileComponent?)?.run {
            viewModel = profileComponentProvider.get()
            toolbarProvider = parent.toolbarHolder
            parent.navigator()
        }

        binding.setViewModel(viewModel)

        // The observer is tied to the fragment's own lifecycle rather than the view's, so it stays
        // registered until the fragment is destroyed.
        viewModel.aboutUpdateComplete.observe(this, AboutUpdateObserver(viewModel, this))
        viewModel.resetUser()

        val toolbar = toolbarProvider.hcToolbar
        toolbar.searchButton.setVisibility(View.GONE)
        toolbar.backButton.setVisibility(View.VISIBLE)
        toolbar.title.setText(getString(R.string.update_about_me))
        this.hcToolbar = toolbar
    }

    override fun isSelected(): Boolean? = true
    override fun getTitle(): String = getString(R.string.update_about_me)

    companion object
}
