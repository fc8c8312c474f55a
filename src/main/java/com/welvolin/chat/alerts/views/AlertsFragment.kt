/*
 * Shows the alerts channel list: onCreateView inflates fragment_alerts, and onActivityCreated
 * builds an AlertsComponent from the MessagingHost activity once, then on each call bootstraps the
 * view model, binds it, observes its channels and sets up the RecyclerView with the component's
 * adapter and a swipe helper. Channel selection goes to the view model, while member selection and
 * swipe-to-leave come back to this fragment through listeners. onResume asks the view model's
 * chatStore to sync alerts and onDestroy clears its disposables.
 */
package com.welvolin.chat.alerts.views

import app.channels.ui.ChannelListAdapter
import app.channels.ui.ChannelListAdapter2
import app.alerts.AlertsViewModel
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ChannelsObserver
import app.ui.binding.AlertsBinding
import alerts.AlertsComponent
import alerts.MessagingHost
import listeners.ChannelDeleteListener
import listeners.ChannelSelectedListener
import listeners.MemberSelectedListener
import app.toolbar.views.BottomNavHolder
import app.toolbar.views.HcToolbarHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanletor.coremodule.core.HcRes
import com.lanletor.hyrecarandroid.R

class AlertsFragment : Fragment() {

    lateinit var binding: AlertsBinding
    lateinit var component: AlertsComponent
    lateinit var viewModel: AlertsViewModel
    lateinit var toolbarProvider: HcToolbarHolder
    lateinit var alertsAdapter : ChannelListAdapter
    lateinit var alertsController: BottomNavHolder
    lateinit var hcResources: HcRes

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this

// The component and everything taken from it are built only the first time, so when the view is
// recreated for the same fragment instance the same view model and adapter are reused.
if(!::component.isInitialized) {
        val parent = activity!!
        val dependencies = (activity as MessagingHost).getComponent()
        component = AlertsComponent(dependencies, parent)
        viewModel = component.alertsViewModelProvider.get()
        toolbarProvider = dependencies.storageSettings
        alertsAdapter = component.adapterProvider.get()
        alertsController = dependencies.fileStore
        hcResources = dependencies.hcResources
}


        // Called on every onActivityCreated, including when the component was reused.
        viewModel.bootstrap()
        binding.setViewModel(viewModel)
        viewModel.channels.observe(viewLifecycleOwner, ChannelsObserver(this, 2))

        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        // With no item animator, list updates appear without change animations.
        recyclerView.setItemAnimator(null)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = alertsAdapter
        val alertsAdapter = alertsAdapter
        alertsAdapter.onChannelSelected = ChannelSelectedListener(viewModel)
        alertsAdapter.onMemberSelected = MemberSelectedListener(this)
        activity?.let {
            // ItemTouchHelper drives swipe gestures through the ChannelListAdapter2 callback,
            // which takes its delete action title from the view model and reports a leave through
            // ChannelDeleteListener.
            val itemTouchHelper = ItemTouchHelper(
                ChannelListAdapter2(
                    resources,
                    activity!!,
                    viewModel.notificationsParent.delete_action_title
                ).also {
                    it.leaveAction = ChannelDeleteListener(this)
                }
            )
            itemTouchHelper.attachToRecyclerView(recyclerView)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alerts, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because onDestroy can run without onActivityCreated having set the view model.
        if (::viewModel.isInitialized) {
            viewModel.disposables.clear()
        }
    }

    override fun onResume() {
        viewModel.chatStore.syncAlerts()
super.onResume()
    }
    companion object AlertsCompanion {

    }

}
