/*
 * Settings tab shown inside a parent fragment that supplies a profile component. The tab always
 * reports itself as enabled and selected. Its title comes from string resources. onCreateView
 * inflates the binding. onActivityCreated then takes the profile view model, the toolbar holder
 * and the shared resources from the parent's component. It hands the view model to the binding and
 * calls resetUser on it.
 */
package com.welvolin.profile.setttings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.welvolin.profile.DaggerProfileComponent
import com.welvolin.profile.ProfileComponentProvider
import com.welvolin.profile.ProfileViewModel
import com.lanletor.coremodule.core.HcRes
import com.lanletor.hyrecarandroid.R
import app.databinding.ProfileSettingsBinding
import app.toolbar.views.HcToolbarHolder
import navigation.Enableable
import navigation.TitledItem

class SettingsFragment : Fragment(), Enableable, TitledItem {

    override fun isEnabled(): Boolean {
        return true
    }

    override fun isSelected(): Boolean? = true

    /**
     * Before the fragment is attached or after it is detached, context is null, so the literal
     * "Settings" is returned instead of the localized string.
     */
    override fun getTitle(): String = context?.getString(R.string.settings) ?: "Settings"

    lateinit var viewModel : ProfileViewModel
    lateinit var binding: ProfileSettingsBinding

    lateinit var settingsStore: HcToolbarHolder
    lateinit var resources: HcRes

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Inject dependencies from the parent fragment's profile component.
        val component = (parentFragment as? ProfileComponentProvider)?.getComponent()
        if(component != null) {
            (component as DaggerProfileComponent).let {
                viewModel = it.profileComponentProvider.get()
                settingsStore = it.parent.toolbarHolder
                resources = it.parent.hcRes
            }
        }
        binding.setViewModel(viewModel)
        // resetUser runs on every pass through onActivityCreated, after the view model is bound.
        viewModel.resetUser()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)

        return binding.root
    }

    companion object
}
