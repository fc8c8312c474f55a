/*
 * Shows the account-deletion request screen. onCreateView inflates the binding first, and
 * onActivityCreated runs afterwards to use it. That step builds a CoreComponent from the host
 * activity's services, takes the view model from it and binds the view model to the layout. Clicks
 * on the footer button go to ClickDispatcher with kind 1, and changes to isLoading go to
 * MultiValueObserver with kind 4. Both receive this fragment so they can act on it. The host
 * activity must implement DelAccComponentParentProvider.
 */
package com.welvolin.profile.setttings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.di8.CoreComponent
import delacc.DelAccComponentParentProvider
import app.databinding.ToolbarBinding
import accountdeletion.DeleteAccountViewModel
import app.bgc.flow.ClickDispatcher
import app.listeners2.MultiValueObserver
import com.lanletor.hyrecarandroid.R

class DelMyAccountFragment : Fragment() {

    lateinit var fragmentComponent: CoreComponent
    lateinit var viewModel : DeleteAccountViewModel
    lateinit var binding: ToolbarBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast throws if the fragment is hosted by an activity that does not implement
        // DelAccComponentParentProvider.
        val services = (activity as DelAccComponentParentProvider).getServices()
        fragmentComponent = CoreComponent(services, requireActivity())

        viewModel = fragmentComponent.deleteAccountViewModelProvider.get()

        // The binding is already set here because onCreateView runs before onActivityCreated.
        binding.viewModel = viewModel
        binding.footerButton.setOnClickListener(ClickDispatcher(this, 1))
        // The request's outcome in isLoading (true done, false failed) shows the success or the
        // failure dialog (MultiValueObserver kind 4).
        viewModel.isLoading.observe(this, MultiValueObserver(this, 4))

        binding.mainToolbar.title.text = getString(R.string.request_deletion_title)
        // The toolbar's back arrow goes through the activity's onBackPressed, so it pops this
        // fragment and, once the stack is empty, finishes the activity.
        binding.mainToolbar.backButton.setOnClickListener { activity?.onBackPressed() }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_del_my_acc, container, false)

        return binding.root
    }

    companion object
}
