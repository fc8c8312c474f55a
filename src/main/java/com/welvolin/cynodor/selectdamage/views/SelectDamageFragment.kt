/*
 * Shows the damage type step: a searchable list of damage reasons bound to the shared
 * DamageReportViewModel. onCreateView inflates the binding. onActivityCreated runs after it and,
 * on its first run, creates a SessionHolder from the activity's component, taking the view model,
 * toolbar holder and DamageAdapter from it. It then registers observers on reasonGroups and
 * selectedReasons, gives the adapter a SearchResultAdapterBinder, sets the editor action listener
 * and toolbar, clears isSubmitting and attaches the adapter to the list. The activity must
 * implement ComponentOwner, or the cast throws ClassCastException.
 */
package com.welvolin.cynodor.selectdamage.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import damage.DamageAdapter
import damagesearch.SearchEditorActionListener
import damagesearch.SearchResultAdapterBinder

import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.cynodor.BaseCynoDorFragment
import com.lanletor.hyrecarandroid.R

import app.binding3.DamageListBinding
import app.booking.review.ReviewObserver
import app.claim.DamageReportViewModel
import app.claim.ToolbarHolder
import app.listeners3.ViewUpdateObserver
import app.viewmodel.ComponentOwner
import app.viewmodel.SessionHolder

import java.util.Objects

class SelectDamageFragment : BaseCynoDorFragment() {
    companion object {}

    lateinit var binding: DamageListBinding
    private lateinit var viewModel: DamageReportViewModel
    lateinit var damageAdapter: DamageAdapter
    lateinit var toolbarProvider: ToolbarHolder

    /**
     * Null until the first onActivityCreated; once set, later calls reuse viewModel,
     * toolbarProvider and damageAdapter from that run.
     */
    private var selectDamageComponent: SessionHolder? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        if (selectDamageComponent == null) {
            // Builds the screen's component once and takes the shared dependencies from the parent component
            val activity = activity
            (activity as ComponentOwner).let {
                val componentProvider = it.component
                Objects.requireNonNull(componentProvider)
                selectDamageComponent = SessionHolder(componentProvider).also { holder ->
                    viewModel = Objects.requireNonNull(componentProvider.stateStore,
                            "Cannot return null from a non-@Nullable component method")
                    toolbarProvider = Objects.requireNonNull(componentProvider.transitions,
                            "Cannot return null from a non-@Nullable component method")
                    // The adapter comes from the holder's cache rather than being constructed
                    // here, and is reused on later calls.
                    damageAdapter = holder.cache.get()
                }
            }
        }
        binding.setViewModel(viewModel)
        // Runs on every call, unlike the block above; the observers use this fragment as lifecycle
        // owner.
        viewModel.reasonGroups.observe(this, ReviewObserver(this, viewModel, 1))
        viewModel.selectedReasons.observe(this, ViewUpdateObserver(this, 5))
        damageAdapter.setBinder(SearchResultAdapterBinder(viewModel))
        binding.damageDetail.setOnEditorActionListener(SearchEditorActionListener(this))
        toolbarProvider.toolbar.saveForLaterButton.setVisibility(View.VISIBLE)
        toolbarProvider.toolbar.callButton.setVisibility(View.GONE)
        HeapInternal.suppress_android_widget_TextView_setText(toolbarProvider.toolbar.title,
                resources.getString(R.string.select_damage))
        // Resets the submitting flag each time this step is created.
        viewModel.isSubmitting.value = false
        with(binding.damageList) {
            layoutManager = LinearLayoutManager(context)
            adapter = damageAdapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_damage, container, false)
        return binding.getRoot()
    }

    override val toolbarTitle = "Type"
}
