/*
 * Shows one chat channel whose ID arrives in the CHANNEL_ID argument. Once the activity exists, it
 * builds a MessagesComponent from the host's MessagesParentProvider and takes the view model and
 * adapter from it. It then wires LiveData for errors and the toolbar title, opens the channel and
 * sets up a reversed message list. onActivityCreated runs after onCreateView, so the binding it
 * uses already exists, and the view model's disposables are cleared on detach.
 */
package com.welvolin.chat.messages.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.MessagesBinding
import app.messages.di.MessagesComponent
import com.welvolin.chat.messages.di.MessagesParentProvider
import com.lanletor.hyrecarandroid.R
import support.chat.SupportChatViewModel
import app.ui.widget.ToastNotifier
import app.toolbar.views.ActionToolbarHolder
import chat.messages.ui.LoadMoreScrollListener
import chat.messages.ui.MessageAdapter
import chat.messages.ui.ScrollToBottomListener
import chat.messages.ui.SendClickListener

class MessagesFragment : Fragment() {
    lateinit var binding: MessagesBinding
    private lateinit var component: MessagesComponent
    lateinit var viewModel: SupportChatViewModel
    private lateinit var toolbarProvider: ActionToolbarHolder
    private lateinit var messageAdapter: MessageAdapter
    lateinit var hcToast: ToastNotifier

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        val featureComponent = (activity as MessagesParentProvider).createComponent()
        component = MessagesComponent(featureComponent, activity!!)
        viewModel = component.presenterProvider.get()
        toolbarProvider = featureComponent.featureStore()
        messageAdapter = component.adapterProvider.get()
        hcToast = featureComponent.cacheStore()
        binding.viewModel = viewModel
        // Both observers follow this fragment's lifecycle, so errors become toasts and the channel
        // title reaches the host toolbar only while the fragment is active.
        viewModel.errorMessage.observe(this, Observer { hcToast.showError(it) })
        viewModel.channelTitle.observe(this, Observer { toolbarProvider.getActionToolbar().title.text = it })
        binding.sendButton.setOnClickListener(SendClickListener(this, this.viewModel))
        // A missing CHANNEL_ID, or a missing arguments bundle, opens the channel with an empty ID,
        // and nothing here rejects that ID.
        viewModel.openChannel(arguments?.getString("CHANNEL_ID") ?: "")

        val recyclerView = binding.messagesRecycler
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // reverseLayout puts adapter position 0 at the bottom, with later items stacking upward.
        mLayoutManager.reverseLayout = true
        mLayoutManager.stackFromEnd = false
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = messageAdapter
        recyclerView.addOnScrollListener(LoadMoreScrollListener(recyclerView, this))
        recyclerView.addOnLayoutChangeListener(ScrollToBottomListener(recyclerView, recyclerView))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_messages, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // The check avoids reading viewModel when the fragment detaches before onActivityCreated
        // has assigned it.
        if (this::viewModel.isInitialized) viewModel.compositeDisposable.clear()
    }

    companion object
}
