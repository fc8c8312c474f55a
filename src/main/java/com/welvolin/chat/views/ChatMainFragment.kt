/*
 * Hosts the inbox as a tabbed pager whose pages come from InboxPagerAdapter and opens on the tab
 * named by the INBOX_TYPE argument. onActivityCreated builds a CoreComponent from the host's
 * ChatMainParentProvider dependencies and takes a ChatParentHolder from it. Both the pager adapter
 * and refresh depend on that holder, and selectTab can be called again later to switch tabs.
 */
package com.welvolin.chat.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.binding.TabsBinding
import com.google.android.material.tabs.TabLayout
import com.welvolin.chat.di.ChatMainParentProvider
import di.CoreComponent
import com.welvolin.uikit.SwipeDisabledViewPager
import com.lanletor.hyrecarandroid.R
import inbox.InboxPagerAdapter
import inbox.InboxType
import navigation.Enableable
import refresh.UpdatableFragment
import app.toolbar.views.HcToolbarHolder
import app.chat2.ChatParentHolder

class ChatMainFragment : Fragment(), Enableable, UpdatableFragment {
    override fun isEnabled(): Boolean {
        return true
    }

    override fun onRefresh() {
        // This uses viewModel, which is assigned only in onActivityCreated, so a refresh before
        // that throws UninitializedPropertyAccessException.
        viewModel.appComponent.refresh()
    }

    private lateinit var binding: TabsBinding
    private lateinit var component: CoreComponent
    private lateinit var viewModel: ChatParentHolder
    private lateinit var navigator: HcToolbarHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_main, container, false)
        return binding.root
    }

    /**
     * The first call installs the pager adapter and tabs; every call then switches to the page
     * for the given type.
     */
    fun selectTab(inboxType: InboxType) {
        val fragmentManager = getChildFragmentManager() ?: return
        // Returns quietly while the fragment has no view, so an early call neither builds the
        // pager nor switches the page.
        val viewPager = getView()?.findViewById<ViewPager>(R.id.viewpager) ?: return
        val tabs = getView()?.findViewById<TabLayout>(R.id.slidingTabs) ?: return

        if (requireView().findViewById<SwipeDisabledViewPager>(R.id.viewpager).adapter == null) {
            viewPager.adapter = InboxPagerAdapter(fragmentManager, viewModel.chatParent)
            tabs.setupWithViewPager(viewPager)
        }
        // Chat is page 0 and alerts is page 1, and true animates the scroll; any other type leaves
        // the page unchanged, which on a freshly installed adapter is page 0.
        when (inboxType) {
            InboxType.CHAT -> viewPager.setCurrentItem(0, true)
            InboxType.ALERTS -> viewPager.setCurrentItem(1, true)
            else -> Unit
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        // A missing INBOX_TYPE argument, or one that is not an InboxType, falls back to
        // InboxType.DEFAULT.
        val selectedTab = (arguments?.getSerializable("INBOX_TYPE") as? InboxType) ?: InboxType.DEFAULT
        val dependencies = (activity as ChatMainParentProvider).dependencies
        component = CoreComponent(dependencies)
        viewModel = component.chatParentProvider.get()
        navigator = dependencies.channelStore()

        selectTab(selectedTab)
        binding.viewModel = viewModel
        viewModel.channelUnreads
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard avoids touching viewModel when the fragment is destroyed before
        // onActivityCreated assigned it.
        if (this::viewModel.isInitialized) viewModel.disposables.clear()
    }

    companion object
}
