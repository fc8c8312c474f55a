/*
 * Shows the support chat by taking its dependencies from the host activity on each start, binding
 * the support view model to the shared messages layout, opening the channel and setting up a
 * reversed message list. The host must implement MessagesParentProvider; its createComponent
 * result seeds a MessagesComponent that supplies the view model and adapter, while the toolbar
 * holder comes from the parent's featureStore. onStart reads the binding made in onCreateView, and
 * the view model's disposables are cleared in onDestroy.
 */
package com.welvolin.chat.messages.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.MessagesBinding
import app.messages.di.MessagesComponent
import com.welvolin.chat.messages.di.MessagesParentProvider
import com.lanletor.hyrecarandroid.R
import listeners.TabClickListener
import support.chat.SupportChatViewModel
import app.toolbar.views.ActionToolbarHolder
import chat.messages.ui.MessageAdapter
import chat.messages.ui.MultiClickListener
import chat.messages.ui.ScrollToBottomOnLayoutListener
import chat.messages.ui.TopReachedScrollListener

/**
 * Hosts the support chat; it always opens the fixed channel "ID_WELVOLIN_SUPPORT" rather than one
 * passed in arguments.
 */
class HcSupportMessageFragment : Fragment() {
    private lateinit var binding: MessagesBinding
    private lateinit var component: MessagesComponent
    lateinit var viewModel: SupportChatViewModel
    private lateinit var toolbarProvider: ActionToolbarHolder
    private lateinit var messageAdapter: MessageAdapter
    /**
     * Kept so that the next onStart can detach this listener before adding a new one; it stays
     * null until the first start.
     */
    private var scrollListener: TopReachedScrollListener? = null
    private var layoutListener: ScrollToBottomOnLayoutListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_messages, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a fragment destroyed before its first onStart, when viewModel was never
        // assigned and reading it would throw.
        if (this::viewModel.isInitialized) viewModel.compositeDisposable.clear()
    }

    override fun onStart() {
        super.onStart()
        binding.lifecycleOwner = this
        // The component is built only once, although onStart can run again
        if (!this::component.isInitialized) {
            // This cast throws ClassCastException if the host activity does not implement
            // MessagesParentProvider, and activity!! on the next line throws if the fragment is
            // detached.
            val featureComponent = (activity as MessagesParentProvider).createComponent()
            component = MessagesComponent(featureComponent, activity!!)
            viewModel = component.secondaryPresenterProvider.get()
            toolbarProvider = featureComponent.featureStore()
            messageAdapter = component.adapterProvider.get()
        }
        // Everything below runs on every onStart, so each restart sets new click listeners,
        // reopens the channel and replaces the scroll and layout listeners on the list.
        binding.viewModel = viewModel
        binding.sendButton.setOnClickListener(MultiClickListener(this, this.viewModel, 0))
        val endButton = toolbarProvider.getActionToolbar().action

        endButton.text = viewModel.chatSupportConfig.end_chat
        endButton.setOnClickListener(TabClickListener(this, 3))

        viewModel.openChannel("ID_WELVOLIN_SUPPORT")

        val recyclerView = binding.messagesRecycler
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // With reverseLayout, adapter position 0 is drawn at the bottom and later positions stack
        // upward.
        mLayoutManager.reverseLayout = true
        mLayoutManager.stackFromEnd = false
        // A null itemAnimator turns off insert and change animations, so updated rows are redrawn
        // in place.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = messageAdapter
        // Without these removals, each restart would add one more scroll listener and one more
        // layout listener, and all of them would fire together.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        layoutListener?.let { recyclerView.removeOnLayoutChangeListener(it) }
        scrollListener = TopReachedScrollListener(recyclerView, this).also { recyclerView.addOnScrollListener(it) }
        layoutListener = ScrollToBottomOnLayoutListener(recyclerView, recyclerView).also { recyclerView.addOnLayoutChangeListener(it) }
    }

    companion object
}
