/*
 * Shows the accident details step of a damage report, bound to the shared DamageReportViewModel.
 * onCreateView inflates the binding. onStart resolves dependencies on its first run only, then
 * binds the view model, attaches a SearchTextWatcher to the name input and sets the toolbar.
 * onStop removes that watcher, so each start is paired with one stop and at most one watcher stays
 * attached.
 */
package com.welvolin.cynodor.details.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.cynodor.BaseCynoDorFragment
import com.lanletor.hyrecarandroid.R

import accidentdetail.AccidentDetailComponent
import app.network.NetworkComponentProvider
import app.binding3.InputFormBinding
import app.claim.DamageReportViewModel
import app.claim.ToolbarHolder
import app.search.text.SearchTextWatcher

import java.util.Objects

/**
 * Screen for the accident details step of a damage claim; dependencies come from the hosting
 * activity, which must implement NetworkComponentProvider or onStart throws
 * ClassCastException.
 */
class AccidentDetailFragment : BaseCynoDorFragment() {
    companion object {}

    /**
     * Assigned in onCreateView; onStart and onStop read it, so they rely on the view being
     * inflated first.
     */
    private lateinit var binding: InputFormBinding
    private lateinit var viewModel: DamageReportViewModel
    lateinit var toolbarProvider: ToolbarHolder

    /**
     * Null until the first onStart; once set, later starts reuse the viewModel and toolbarProvider
     * obtained then.
     */
    private var detailComponent: AccidentDetailComponent? = null

    /**
     * Keeps the instance added in onStart so onStop removes that same listener; null while
     * stopped.
     */
    private var nameWatcher: SearchTextWatcher? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_accident_detail, container, false)
        return binding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        binding.lifecycleOwner = this
        if (detailComponent == null) {
            // Builds the screen's component once and takes the shared dependencies from the parent component
            val nd = (activity as NetworkComponentProvider).networkDependencies()
            Objects.requireNonNull(nd)
            detailComponent = AccidentDetailComponent(nd)
            viewModel = Objects.requireNonNull(nd.stateStore, "Cannot return null from a non-@Nullable component method")
            toolbarProvider = Objects.requireNonNull(nd.transitions, "Cannot return null from a non-@Nullable component method")
        }
        binding.setViewModel(viewModel);
        // A new watcher is attached on each start and removed again in onStop.
        val watcher = SearchTextWatcher(viewModel)
        nameWatcher = watcher
        HeapInternal.instrument_android_widget_TextView_addTextChangedListener(binding.nameInput, watcher)

        // This step shows save-for-later and hides the call button, the reverse of the intro step.
        toolbarProvider.toolbar.saveForLaterButton.setVisibility(View.VISIBLE)
        toolbarProvider.toolbar.callButton.setVisibility(View.GONE)
        HeapInternal.suppress_android_widget_TextView_setText(toolbarProvider.toolbar.title,
                resources.getString(R.string.accident_details))
    }

    override fun onStop() {
        nameWatcher?.let { binding.nameInput.removeTextChangedListener(it) }
        nameWatcher = null
        super.onStop()
    }

    override val toolbarTitle = "What Happened"
}
