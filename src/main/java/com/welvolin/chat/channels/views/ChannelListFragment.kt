/*
 * Shows the channel list screen: a searchable RecyclerView of channels with swipe handling, fed by
 * Rx streams from ChannelsViewModel. onCreateView inflates the binding. The first onStart builds
 * the Dagger component and takes the view model, adapter and parent objects from it. Every onStart
 * then rebuilds the subscriptions, swipe helper and scroll listener, and onStop tears them down
 * again. Channel data and the debounced search query are combined, filtered and handed to
 * ChannelListUpdater on the main thread, while onResume attaches a keyboard layout listener to the
 * activity container once and onDestroy removes it.
 */
package com.welvolin.chat.channels.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackAdapter
import app.channels.ui.ChannelLeaveAction
import app.channels.ui.ChannelListAdapter
import app.channels.ui.ChannelListAdapter2
import app.channels.ui.ImageClickHandler
import app.channels.ui.ItemClickHandler
import app.channels.ui.KeyboardLayoutListener
import app.channels.ui.ScrollPaginationListener
import com.welvolin.chat.channels.ChannelCallbacks
import com.welvolin.chat.channels.ChannelListLoader
import com.welvolin.chat.channels.ChannelListUpdater
import com.welvolin.chat.channels.ChannelsViewModel
import com.welvolin.chat.channels.ChatErrorLogger
import com.welvolin.chat.channels.QueryResult
import com.welvolin.chat.channels.SearchErrorLogger
import com.welvolin.chat.channels.data.HcChannel
import com.welvolin.chat.channels.di.ChannelListParentHolder as ChannelListParentProvider
import com.welvolin.chat.channels.di.DaggerChannelListComponent
import com.lanletor.coremodule.core.HcRes
import com.lanletor.hyrecarandroid.R
import app.ui.binding.ChannelSearchBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.listeners2.MultiValueObserver
import app.listeners2.StateObserver
import app.toolbar.views.BottomNavHolder
import app.toolbar.views.HcToolbarHolder

class ChannelListFragment : Fragment() {

    private lateinit var binding: ChannelSearchBinding
    lateinit var viewModel: ChannelsViewModel
    private lateinit var sessionStore: HcToolbarHolder
    lateinit var channelAdapter: ChannelListAdapter
    lateinit var swipeCallback: ChannelListAdapter2
    private lateinit var component: DaggerChannelListComponent
    lateinit var bottomNavProvider: BottomNavHolder
    private lateinit var hcRes: HcRes
    /**
     * Set only once the container view is found, so if the container is missing a later onResume
     * tries again.
     */
    private var layoutListenerAdded = false
    /**
     * The view the listener was added to, kept so onDestroy removes the listener from that same
     * tree observer.
     */
    private var layoutListenerView: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * The LiveData observers are bound to this fragment's lifecycle, so they are added on the
     * first onStart only; adding them on every start would register duplicates.
     */
    private var observersAdded = false
    private var itemTouchHelper: ItemTouchHelper? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Cleared rather than disposed in onStop, so the same container can take the subscriptions of
     * the next onStart.
     */
    private val startDisposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_channel_list,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // onStart may never have run, which leaves viewModel unset.
        if (::viewModel.isInitialized) {
            viewModel.disposables.clear()
        }
        layoutListener?.let { layoutListenerView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        layoutListenerView = null
    }

    override fun onStop() {
        super.onStop()
        startDisposables.clear()
        // onStart makes a new helper and scroll listener each time, so both are detached here;
        // otherwise a restart would stack a second one on the RecyclerView.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = null
        scrollListener?.let { binding.channelsRV.removeOnScrollListener(it) }
        scrollListener = null
    }


    override fun onResume() {
        super.onResume()

        if (!layoutListenerAdded) {
            activity?.findViewById<View>(R.id.container)?.apply {
                layoutListenerAdded = true
                val listener = KeyboardLayoutListener(
                    this,
                    this@ChannelListFragment
                )
                layoutListenerView = this
                layoutListener = listener
                viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        }
    }


    override fun onStart() {
        super.onStart()
        binding.lifecycleOwner = this

        // Built only on the first start; later starts reuse the view model, adapter and parent
        // objects.
        if (!::component.isInitialized) {
            requireActivity().run {
                // The host activity must implement ChannelListParentProvider, or this cast throws
                // ClassCastException.
                val parent = (this as ChannelListParentProvider).channelListParent
                component = DaggerChannelListComponent.builder()
                    .parent(parent)
                    .activity(this)
                    .build()

                viewModel = component.channelListViewModelProvider.get()
                sessionStore = parent.channelStore
                channelAdapter = component.chatNotifierProvider.get()
                bottomNavProvider = parent.channelRepository
                hcRes = parent.resources2
            }
        }

        // The debounce is 300 ms; equal consecutive
        // query states are dropped before the view model is called.
        @Suppress("UNCHECKED_CAST")
        val queryResultStream = viewModel.queryState
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .doOnNext(ChannelCallbacks(viewModel, 0))
            .flatMap(CallbackAdapter(viewModel, 1) as io.reactivex.functions.Function<String, io.reactivex.Observable<QueryResult>>)
            .subscribeOn(Schedulers.io())

        // Both sources start empty (no channels; a blank query with no results) so combineLatest
        // emits before the network or the search has produced anything.
        val channelsSubscription = Observables.combineLatest(
            viewModel.channelsSubject.startWith(emptyList<HcChannel>()),
            queryResultStream.startWith(QueryResult("", emptyList()))
        )
            // Keep channels matching the search, newest first; defaults only while the query is blank
            .map { (channelList, queryResult) ->
                val displayList = channelList
                    .filter {
                        // A channel is kept if the search result ids include it, or if its title
                        // or description contains the query ignoring case; for example, query "ab"
                        // keeps a channel titled "Lab". A blank query is contained in every
                        // string, so all channels pass.
                        queryResult.res.contains(it.id)
                                || (it.title).contains(queryResult.query, true)
                                || (it.des).contains(queryResult.query, true)
                    }.sortedByDescending { it.date }

                // Support channels are prepended, unsorted, only for a blank query; the last
                // filter then drops ids listed in viewModel.channels from both parts.
                if (queryResult.query.isBlank()) {
                    (viewModel.supportChannel.value as List<HcChannel>) + displayList
                } else {
                    displayList
                }.filter { !viewModel.channels.contains(it.id) }
            }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = SearchErrorLogger.instance as (Throwable) -> Unit,
                onNext = ChannelListUpdater(viewModel) as (List<HcChannel>) -> Unit
            )

        // Subscriptions are added on every onStart and cleared in onStop, so each start
        // holds one set of them.
        startDisposables.add(channelsSubscription)

        // There is no observeOn here, so ChannelListLoader runs on the thread the source emits on.
        val s = viewModel.chatRepository.channelsObservable()
            .subscribeOn(Schedulers.io()).subscribeBy(
                onError = ChatErrorLogger.instance as (Throwable) -> Unit,
                onNext = ChannelListLoader(viewModel) as (Any?) -> Unit
            )
        startDisposables.add(s)

        // initialize the binding object with the view model
        binding.setChannelModel(viewModel)

        // Channels observer method.. update the list with the Livedata value
        if (!observersAdded) {
            observersAdded = true
            viewModel.channelsLiveData.observe(this, StateObserver(this, 2))
            viewModel.unreadCounts.observe(this, MultiValueObserver(this, 2))
        }

        // Limit the RecyclerView to a fixed size
        val recycler = binding.channelsRV
        // setHasFixedSize lets adapter changes skip relayout of the RecyclerView itself, and the
        // null animator turns off item change animations.
        recycler.setHasFixedSize(true)
        recycler.itemAnimator = null

        // Use LinearLayoutManager for the RecyclerView
        recycler.layoutManager = LinearLayoutManager(recycler.context)

        // Assign Custom Adapter to the RecyclerView
        recycler.adapter = channelAdapter
        @Suppress("UNCHECKED_CAST")
        channelAdapter.onChannelSelected = ItemClickHandler(viewModel) as (String) -> Unit
        @Suppress("UNCHECKED_CAST")
        channelAdapter.onMemberSelected = ImageClickHandler(viewModel) as (String) -> Unit

        // With no activity, no swipe helper is made; onStop then finds a null helper and skips it.
        activity?.run {
            swipeCallback = ChannelListAdapter2(
                this@ChannelListFragment.resources,
                this,
                viewModel.inboxParent.unfollow_action_title
            )
            @Suppress("UNCHECKED_CAST")
            swipeCallback.leaveAction = ChannelLeaveAction(this@ChannelListFragment) as (Int) -> Unit

            itemTouchHelper = ItemTouchHelper(swipeCallback).also { it.attachToRecyclerView(recycler) }
        }


        // Kept in a field so onStop can remove this exact listener.
        scrollListener = ScrollPaginationListener(recycler, this).also { recycler.addOnScrollListener(it) }
    }

    companion object

}
