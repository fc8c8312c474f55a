/*
 * Shows the final questions step of a damage report and hands its question data to an observer.
 * onCreateView inflates the binding. On its first run, onStart builds AccidentOverviewComponent
 * from the activity's parent component and takes the view model and toolbar holder from it. On
 * every start it rebinds the view model, empties buttonRow, registers a fresh
 * AccidentOverviewObserver on damageQuestions and sets the toolbar. The activity must implement
 * AccidentOverviewParentProvider, or the cast throws ClassCastException.
 */
package com.welvolin.cynodor.overview.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.cynodor.BaseCynoDorFragment
import com.lanletor.hyrecarandroid.R

import accidentoverview.AccidentOverviewComponent
import accidentoverview.AccidentOverviewParentProvider
import app.binding3.ActionButtonsBinding
import app.claim.DamageReportViewModel
import app.claim.ToolbarHolder
import app.cynodor.AccidentOverviewObserver

import java.util.Objects

class AccidentOverviewFragment : BaseCynoDorFragment() {
    companion object {}

    lateinit var binding: ActionButtonsBinding
    private lateinit var viewModel: DamageReportViewModel
    lateinit var toolbarProvider: ToolbarHolder

    /**
     * Null until the first onStart; a non-null value makes later starts keep the dependencies
     * obtained then.
     */
    private var overviewComponent: AccidentOverviewComponent? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_accident_overview, container, false)
        return binding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        binding.lifecycleOwner = this
        if (overviewComponent == null) {
            // Builds the screen's component once and takes the shared dependencies from the parent component
            val parentComponent = (activity as AccidentOverviewParentProvider).accidentOverviewParentComponent
            Objects.requireNonNull(parentComponent)
            overviewComponent = AccidentOverviewComponent(parentComponent)
            viewModel = Objects.requireNonNull(parentComponent.stateStore,
                    "Cannot return null from a non-@Nullable component method")
            toolbarProvider = Objects.requireNonNull(parentComponent.transitions,
                    "Cannot return null from a non-@Nullable component method")
        }
        binding.setViewModel(viewModel)
        // Emptied on each start before the new observer on damageQuestions is registered, so views
        // from an earlier start are not kept.
        binding.buttonRow.removeAllViews()
        // A new observer is registered on every start; observers registered with this as owner
        // on an earlier start are removed first.
        viewModel.damageQuestions.removeObservers(this)
        viewModel.damageQuestions.observe(this, AccidentOverviewObserver(this, activity, viewModel))
        // This step shows save-for-later and hides the call button.
        toolbarProvider.toolbar.saveForLaterButton.setVisibility(View.VISIBLE)
        toolbarProvider.toolbar.callButton.setVisibility(View.GONE)
        HeapInternal.suppress_android_widget_TextView_setText(toolbarProvider.toolbar.title,
                resources.getString(R.string.accident_overview))
    }

    override val toolbarTitle = "Final Questions"
}
