/*
 * Shows the proof-of-residency instructions inside the resubmission graph. onCreateView inflates
 * the binding first; onActivityCreated then builds the component once, takes the view model from
 * it, wires the toolbar and footer, and observes screenData. It also fetches the instruction text
 * on the io scheduler and hands the result to the success or error handler on the main thread. The
 * subscription lives in the view model's disposables, which onDestroy clears, and both the
 * toolbar's back button and isEnabled pop the navigation back stack.
 */
package com.welvolin.zalrivel.proofofresi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.di6.ComponentHolder
import app.di6.MainComponent
import app.ui.callbacks.ActionClickListener
import app.zalrivel.proofofresidency.ProofOfResiErrorHandler
import app.zalrivel.proofofresidency.ProofOfResiObserver
import app.zalrivel.proofofresidency.ProofOfResiSuccessHandler
import app.zalrivel.proofofresidency.ProofOfResiViewModel
import com.lanletor.hyrecarandroid.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import navigation.Enableable
import zalrivel.binding.ProofOfResiBinding

/**
 * Screen asking the driver to resubmit a proof of residency: loads its instruction text from the
 * missing-documents source and shows it (ProofOfResiObserver styles it and links support).
 */
class ResubmitProofOfResiFragment : Fragment(), Enableable {

    lateinit var binding: ProofOfResiBinding
    lateinit var viewModel: ProofOfResiViewModel
    /**
     * Null until the first onActivityCreated; the check keeps a later call on the same instance
     * from building another component and view model.
     */
    private var diComponent: MainComponent? = null

    companion object {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        // Built once per fragment instance; the host activity must implement ComponentHolder.
        if (diComponent == null) {
            diComponent = MainComponent((activity as ComponentHolder).component, requireActivity()).also {
                viewModel = it.presenterFactory.get()
            }
        }

        binding.toolbar.title.text = getString(R.string.proof_of_residency_instructions_title)
        binding.toolbar.backButton.setOnClickListener { findNavController().popBackStack() }
        // Continue opens the capture screen for the proof of residency.
        binding.footerButton.setOnClickListener(ActionClickListener(viewModel, this, 2))

        binding.setViewModel(viewModel)
        // Bound to the view's lifecycle, so the observer is dropped with the view and added again
        // for the next one.
        viewModel.screenData.observe(viewLifecycleOwner, ProofOfResiObserver(this, viewModel, 0))
        // Each onActivityCreated starts a fresh request, and clearing the disposables in onDestroy
        // stops a late result from reaching the handlers.
        viewModel.missingDocsSource
                .getProofOfResidencyIns()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { ProofOfResiErrorHandler(viewModel).invoke(it) },
                        onSuccess = { ProofOfResiSuccessHandler(viewModel).invoke(it) }
                )
                .addTo(viewModel.disposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_resubmit_proof_of_resi, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Skips clearing when onActivityCreated never ran and the view model was never set.
        if (::viewModel.isInitialized) viewModel.disposables.clear()
        super.onDestroy()
    }

    /** Back leaves the screen through the navigation graph. */
    override fun isEnabled(): Boolean {
        // The pop is a side effect of the check, and returning true lets the host activity treat
        // the back press as taken.
        findNavController().popBackStack()
        return true
    }
}
