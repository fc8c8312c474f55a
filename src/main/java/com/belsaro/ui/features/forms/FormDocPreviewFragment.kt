package com.belsaro.ui.features.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.forms.FormViewModel
import app.link.login.LoginNavigator
import app.listeners3.ActionClickListener
import app.listeners3.SubmitClickListener
import com.belsaro.R
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroBigButton
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.features.common.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The form's document before its first file is added (FormFragment opens it for a file field with
 * no files yet): the document's title and subtitle, a button that opens the files screen where the
 * first file is picked, and back to the form. Its clicks are the shared listeners' kind 1.
 */
internal class FormDocPreviewFragment : BaseFragment(), BelsaroComponent {

    private val viewModel by sharedViewModel<FormViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.arg_fragment_form_doc_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val document = viewModel.filesListModel
        view.findViewById<BelsaroTextView>(R.id.docPreviewTitle).text = document.title
        view.findViewById<BelsaroTextView>(R.id.docPreviewSubtitle).text = document.subtitle
        view.findViewById<BelsaroBigButton>(R.id.addDocumentButton).apply {
            text = document.addFirstButtonTitle ?: getString(R.string.arg_doc_preview_add_document)
            setOnClickListener(SubmitClickListener(this@FormDocPreviewFragment, 1))
        }
        view.findViewById<BelsaroNavigationBar>(R.id.navigationBar)
            .setBackButtonClickListener(ActionClickListener(this, 1))
    }

    private fun openFiles() {
        LoginNavigator.navigateSlide(findNavController(), R.id.formFilesFragment, null)
    }

    companion object {
        /** Add the first document: the files screen, where it is picked. */
        @JvmStatic
        fun a(fragment: FormDocPreviewFragment, view: View) = fragment.openFiles()

        /** Back to the form. */
        @JvmStatic
        fun b(fragment: FormDocPreviewFragment, view: View) = fragment.requireActivity().onBackPressed()
    }
}
