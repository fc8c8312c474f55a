/*
 * Shows a rental's documents in two lists: a two-column grid fed by one adapter and a vertical
 * list fed by another. onCreateView inflates the data binding, and onActivityCreated depends on
 * it. There, a component built from the host activity's component supplies the view model and both
 * adapters. The lists are then wired, the rentalId argument goes to the view model, LiveData
 * observers are registered and the first fetch starts. onDestroy clears the view model's composite
 * disposable.
 */
package com.welvolin.rentals.detail.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanletor.hyrecarandroid.R
import app.binding.DocListBaseBinding
import app.belvorix.DocumentViewModel
import app.belvorix.ExtensionDocumentAdapter
import app.belvorix.DocumentClickedFunctionAlt
import app.belvorix.MainDocumentAdapter
import app.belvorix.DocumentClickedFunction
import app.listeners3.ScreenUpdateObserver
import app.adapters.FragmentCallback
import quarodor.di.QuaroDorComponentImpl
import quarodor.di.QuaroDorComponentHolder as RentalDocumentsParentProvider

/**
 * A simple [Fragment] subclass.
 */
class RentalDocumentsFragment : Fragment() {

    lateinit var viewModel: DocumentViewModel

    lateinit var mainDocumentAdapter: MainDocumentAdapter

    lateinit var extensionDocumentAdapter: ExtensionDocumentAdapter

    lateinit var binding: DocListBaseBinding
    lateinit var component: QuaroDorComponentImpl

    companion object {}


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        // The host activity must implement RentalDocumentsParentProvider or the cast throws, and
        // activity!! throws if the fragment is detached. The view model and both adapters are
        // taken from this component before anything below uses them.
        component = QuaroDorComponentImpl(
            (activity as RentalDocumentsParentProvider).getComponent(),
            activity!!
        ).apply {
            viewModel = quaroDorProvider.get()
            mainDocumentAdapter = profileProvider.get()
            extensionDocumentAdapter = directoryProvider.get()
        }

        binding.mainDocList.run {
            // With no item animator, item changes redraw in place without the default change
            // animation.
            itemAnimator = null
            layoutManager = GridLayoutManager(this@RentalDocumentsFragment.context, 2)
            adapter = mainDocumentAdapter
        }

        binding.extDocList.run {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = extensionDocumentAdapter
        }

        // A missing rentalId argument becomes an empty string, and it is set before
        // fetchMainDocuments runs below.
        viewModel.rentalId = arguments?.getString("rentalId") ?: ""

        viewModel.apply {
            binding.docModel = this
            // When true, the alert icon and a red message show: the required-documents text if
            // documents is null or empty, otherwise the extension text. When false, the message
            // shows only if both documents and contractDocuments are null or empty, and it keeps
            // its previous text. For example, documents empty and contractDocuments holding one
            // item leaves it hidden.
            isDocExtension.observe(this@RentalDocumentsFragment, Observer {
                 binding.alertIcon.isVisible = it
                 binding.message.run {
                     isVisible = it
                     if (it) {
                         text = if (viewModel.documents.value.isNullOrEmpty())
                             getString(R.string.doc_required_missed)
                         else
                             getString(R.string.doc_extension_missed)
                         setTextColor(ContextCompat.getColor(requireContext(),R.color.red))
                     }
                 }
                 if (!it)
                     binding.message.isVisible = viewModel.documents.value.isNullOrEmpty() && viewModel.contractDocuments.value.isNullOrEmpty()
            })

            isLate.observe(this@RentalDocumentsFragment, Observer {

            })

            mainDocumentAdapter.itemClickListener = DocumentClickedFunction(this)

            extensionDocumentAdapter.itemClickListener = DocumentClickedFunctionAlt(this)
            // The lists reach the adapters through the merged observers whose default kinds serve this screen.
            documents.observe(this@RentalDocumentsFragment, ScreenUpdateObserver(this@RentalDocumentsFragment, 6))
            // Both list observers are registered before fetchMainDocuments is called just below.
            contractDocuments.observe(this@RentalDocumentsFragment, FragmentCallback(this@RentalDocumentsFragment, 7))

            //fetchMainDocuments
            fetchMainDocuments()
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_rental_documents,container,false)

        return binding.root

    }

    override fun onDestroy() {
        super.onDestroy()

        // onDestroy can run before onActivityCreated has assigned viewModel, so the check prevents
        // an UninitializedPropertyAccessException.
        if (::viewModel.isInitialized)
            viewModel.compositeDisposable.clear()
    }

}
