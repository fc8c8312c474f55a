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
import com.lanletor.hyrecarandroid.R

/**
 * Requires its activity to implement DelAccComponentParentProvider and to have set diComponent
 * before this fragment attaches.
 */
class DelMyAccountFragment : Fragment() {

    lateinit var fragmentComponent: CoreComponent
    lateinit var viewModel : DeleteAccountViewModel
    lateinit var binding: ToolbarBinding

    /**
     * Runs after onCreateView, so binding is already inflated when the view model is attached
     * here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val services = (activity as DelAccComponentParentProvider).getServices()
        fragmentComponent = CoreComponent(services, requireActivity())

        viewModel = fragmentComponent.deleteAccountViewModelProvider.get()

        binding.viewModel = viewModel
        binding.footerButton.setOnClickListener(ClickDispatcher(this, 1))
        // The activity closes as soon as isLoading reports false, which ends the screen after the
        // deletion request settles.
        viewModel.isLoading.observe(this) {
            if (it == false) activity?.finish()
        }

        binding.mainToolbar.title.text = getString(R.string.request_deletion_title)
        binding.mainToolbar.backButton.setOnClickListener { activity?.onBackPressed() }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_del_my_acc, container, false)

        return binding.root
    }

    companion object
}
