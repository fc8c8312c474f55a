/*
 * Shows a terms dialog whose texts come from one of two remote content sets, chosen by the user's
 * requiresTos flag. onStart builds the component from the activity's dependencies, assigns the
 * view model and both holders, binds the view model, fills its text values, hides the toolbar and
 * bottom navigation and calls disable(). onStart runs on every start, so the component and view
 * model are rebuilt each time. onDestroy shows both bars again using the holders assigned in
 * onStart.
 */
package com.welvolin.tos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import tos.di.TosComponent
import tos.di.TosParentComponent
import com.lanletor.hyrecarandroid.R
import extensions.disable
import extensions.setVisible
import javax.inject.Inject
import navigation.Enableable
import app.user.update.TosViewModel
import app.toolbar.views.BottomNavHolder
import app.toolbar.views.HcToolbarHolder
import lanrator.LanraTorBinding

/**
 * Full-screen terms of service dialog that hides the toolbar and bottom navigation while shown and
 * restores both when destroyed.
 */
class TosFragment : DialogFragment(), Enableable {

    @Inject
    lateinit var viewModel: TosViewModel

    @Inject
    lateinit var toolbarProvider: HcToolbarHolder

    @Inject
    lateinit var bottomNavigationViewProvider: BottomNavHolder

    private lateinit var component: TosComponent

    private lateinit var binding: LanraTorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with the app theme draws the dialog without a frame.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_tos, container, false
        )
        return binding.root
    }

    override fun onDestroy() {
        if (::viewModel.isInitialized) {
            // Guards against onDestroy running before onStart assigned the view model.
            viewModel.onDestroyed()
        }
        // This assumes onStart ran, because bottomNavigationViewProvider and toolbarProvider are
        // only assigned there; otherwise the lateinit access throws.
        bottomNavigationViewProvider.bottomNavigation.setVisible(true)
        toolbarProvider.hcToolbar.visibility = View.VISIBLE
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The activity must implement TosParentComponent; otherwise this cast throws
        // ClassCastException.
        val deps = (activity as TosParentComponent).dependencies
        component = TosComponent(deps, this)

        viewModel = component.tosPresenterProvider.get()
        toolbarProvider = deps.syncService
        bottomNavigationViewProvider = deps.storage

        binding.setViewModel(viewModel)

        // Only a user whose requiresTos is set to false gets the remote texts, button title included
        var isRefactored = viewModel.userManager.user?.requiresTos != null

        if (isRefactored) {
            isRefactored = viewModel.userManager.user?.requiresTos != true
        }

        if (isRefactored) {
            viewModel.userName.value = viewModel.tosUpdateRemote.welcome_title
            viewModel.secondText.value = viewModel.tosUpdateRemote.welcome_sub_title
            viewModel.thirdText.value = viewModel.tosUpdateRemote.do_you_agree_text
            viewModel.buttonTitle.value = viewModel.tosUpdateRemote.button_title
        } else {
            viewModel.userName.value = viewModel.tosRegisRemote.welcome_title
            viewModel.secondText.value = viewModel.tosRegisRemote.welcome_sub_title
            viewModel.thirdText.value = viewModel.tosRegisRemote.do_you_agree_text
        }

        toolbarProvider.hcToolbar.visibility = View.GONE
        bottomNavigationViewProvider.bottomNavigation.setVisible(false)

        disable()
    }

    override fun isEnabled(): Boolean {
        // Always true, whatever state this dialog is in.
        return true
    }

    companion object
}
