/*
 * Shows the intro step of the accident report flow. onCreateView inflates the binding. On its
 * first run, onStart builds OnboardComponent from the activity's onboardComponentHolder, taking
 * the view model from its coordinator and the toolbar holder from its navigator. On every start it
 * binds the view model and sets the toolbar. The hosting activity must implement
 * OnboardParentProvider, or the cast in onStart throws ClassCastException.
 */
package com.welvolin.cynodor.onboard.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.cynodor.BaseCynoDorFragment
import com.lanletor.hyrecarandroid.R

import app.binding3.ActionButtonBinding
import app.claim.DamageReportViewModel
import app.claim.ToolbarHolder
import app.di16.OnboardComponent
import app.di16.OnboardParentProvider

import java.util.Objects

class OnboardFragment : BaseCynoDorFragment() {
    companion object {
        /**
         * Creates a fragment with no arguments; all dependencies are taken from the activity in
         * onStart.
         */
        fun newInstance() = OnboardFragment()
    }

    private lateinit var binding: ActionButtonBinding
    private lateinit var viewModel: DamageReportViewModel
    lateinit var toolbarProvider: ToolbarHolder

    /**
     * Null until the first onStart; once set, later starts skip the lookup and keep the earlier
     * viewModel and toolbarProvider.
     */
    private var onboardComponent: OnboardComponent? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboard, container, false)
        return binding.getRoot()

    }

    override fun onStart() {
        super.onStart()
        binding.lifecycleOwner = this
        if (onboardComponent == null) {
            // Builds the screen's component once and takes the shared dependencies from the parent component
            val activity = activity
            (activity as OnboardParentProvider).let {
                val onboardComponentHolder = it.onboardComponentHolder
                Objects.requireNonNull(onboardComponentHolder)
                onboardComponent = OnboardComponent(onboardComponentHolder)

                viewModel = Objects.requireNonNull(onboardComponentHolder.coordinator,
                        "Cannot return null from a non-@Nullable component method")
                toolbarProvider = Objects.requireNonNull(onboardComponentHolder.navigator,
                        "Cannot return null from a non-@Nullable component method")
            }
        }
        binding.setViewModel(viewModel)
        // The intro step hides save-for-later and shows the call button, unlike the later steps.
        toolbarProvider.toolbar.saveForLaterButton.setVisibility(View.GONE)
        toolbarProvider.toolbar.callButton.setVisibility(View.VISIBLE)
        HeapInternal.suppress_android_widget_TextView_setText(toolbarProvider.toolbar.title,
                resources.getString(R.string.report_accidents))
    }

    override val toolbarTitle = "Intro"
}
