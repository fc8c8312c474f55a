package com.belsaro.ui.features.forms

import accountui.AppModel
import actionsheet.ActionItem
import actionsheet.ActionNoOp
import actionsheet.ActionSheetModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import io.ui.ButtonKind
import com.belsaro.Belsaro
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.databinding.ArgFragmentFormFilesBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.bottomsheet.ModalBottomSheet
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.utils.SafeGridLayoutManager
import documents.FileEntry
import documents.UploadStatus
import app.forms.FormFilesAdapter
import app.forms.FormViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.forms2.Selectable
import uploads.registerDocumentPicker
import uploads.uploadFile
import viewbinding.viewBinding

internal class FormFilesFragment : BaseFragment(), Selectable, BelsaroComponent {
    private lateinit var getFileContent: ActivityResultLauncher<String>
    private lateinit var adapter: FormFilesAdapter
    private lateinit var actionSheetModel: ActionSheetModel

    // Back handling: asks for confirmation while files are uploading or have failed.
    override fun isSelected(): Boolean {
        // Only one prompt is shown per back press: uploads in progress take precedence over failed
        // files, and with neither the current file is dropped and the form is shown again.
        if (viewModel.uploadingFiles().isNotEmpty()) {
            actionSheetModel.show(
                actions = listOf(
                    ActionItem(
                        text = "Stop progress",
                        callback = ::onBackClicked,
                        closeOnSelect = true,
                        isDestructive = false, isPrimary = true,
                    ),
                    ActionItem(
                        text = requireContext().getString(R.string.arg_cancel),
                        callback = ActionNoOp,
                        closeOnSelect = true,
                        isDestructive = false, isPrimary = false,
                    ),
                ),
                title = "This action will stop your progress",
                description = "Your documents haven’t been uploaded yet.",
                null
            )
            // The sheet content is set on the activity-scoped ActionSheetModel first, then a fresh
            // ModalBottomSheet is shown to render it, so the order of these two calls matters.
            ModalBottomSheet().show(parentFragmentManager, null)
        } else if(viewModel.errorFiles().isNotEmpty()) {
            actionSheetModel.show(
                actions = listOf(
                    ActionItem(
                        text = "Remove and continue",
                        callback = ::onActivityBackClicked,
                        closeOnSelect = true,
                        isDestructive = false, isPrimary = true,
                    ),
                    ActionItem(
                        text = requireContext().getString(R.string.arg_cancel),
                        callback = ActionNoOp,
                        closeOnSelect = true,
                        isDestructive = false, isPrimary = false,
                    ),
                ),
                title = "Before continuing",
                description = "Documents with error will be removed from your submission.",
                null
            )
            ModalBottomSheet().show(parentFragmentManager, null)
        } else {
            removeCurrentFile()
        }
        // Always true, so the caller treats the back press as handled here and does no navigation
        // of its own; any popping happens in removeCurrentFile or through the sheet actions.
        return true
    }

    private fun removeCurrentFile() {
        try {
            val currentDocument = viewModel.currentDocument()
            // The pending file is cleared before clearCurrent, because currentDocument() is only
            // readable while the current document is still set.
            viewModel.documents[currentDocument.id]?.pendingFile = null
            viewModel.clearCurrent()
            // Pops back to formFragment without removing it, so the form stays on top of the
            // stack.
            findNavController().popBackStack(R.id.formFragment, false)
        } catch (ex: Exception) {
            ex.reportException()
        }
    }

    private val binding by viewBinding(ArgFragmentFormFilesBinding::bind)
    private val viewModel by sharedViewModel<FormViewModel>()

    private val uploadViewModel: AppModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = try {
        inflater.inflate(R.layout.arg_fragment_form_files, container, false)
    } catch (ex: Exception) {
        ex.reportException()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)

            // Scoped to the activity, so the ModalBottomSheet reads the same instance that this
            // fragment fills.
            actionSheetModel = ViewModelProvider(requireActivity()).get(ActionSheetModel::class.java)

            // Registration happens in onViewCreated, before the fragment is started; launching an
            // unregistered picker would throw.
            getFileContent = registerDocumentPicker(viewModel, uploadViewModel)

            setupClickListeners()
            setupRecyclerView()
            observeViewState()

            Belsaro.getInstance().getSegment()?.trackScreen(
                event = ScreenEvents.DOC_UPLOAD_OPENED,
                properties = mapOf(
                    "documentType" to viewModel.currentDocument().id
                )
            )
        } catch (ex: Exception) {
            ex.reportException()
        }
    }

    private fun observeViewState() {
        viewModel.updates.observe(viewLifecycleOwner) { updateDoneButton() }
    }

    private fun setupClickListeners() {
        binding.toolbarBackHolder.setOnClickListener {
            onBackClicked()
        }
        binding.toolbarCloseHolder.setOnClickListener {
            // Marks the close button as the source of this exit before the activity is finished.
            Belsaro.getInstance().getSegment()?.button = "x"
            requireActivity().finish()
        }
    }

    private fun onBackClicked () {
        requireActivity().onBackPressed()
    }

    private fun onActivityBackClicked () {
        val activity = requireActivity() as BelsaroMainActivity
        activity.onBackPressed()
    }

    private fun setupRecyclerView() {
        val addFileAction = {
            getFileContent.launch("application/pdf")
            Unit
        }
        // An upload in progress is cancelled at once with no prompt; any other entry needs
        // confirmation before it is deleted.
        val removeFileAction : (FileEntry) -> Unit = { entry ->
            if (entry.status == UploadStatus.Uploading) {
                viewModel.cancelUpload(entry.id)
            } else {
                actionSheetModel.show(
                    actions = listOf(
                        ActionItem(
                            text = "Delete",
                            callback = {
                                viewModel.removeFile(entry.id)
                            },
                            closeOnSelect = true,
                            isDestructive = false, isPrimary = true
                        ),
                        ActionItem(
                            text = requireContext().getString(R.string.arg_cancel),
                            callback = ActionNoOp,
                            closeOnSelect = true,
                            isDestructive = false, isPrimary = false
                        )
                    ),
                    title = "Delete document",
                    description = "Are you sure you want to delete this document?",
                    null
                )
                ModalBottomSheet().show(parentFragmentManager, null)
            }

        }
        // The earlier attempt is cancelled before uploading again, so the same file does not have
        // two uploads running. Entries with no uri cannot be retried and only get cancelled.
        val retryUploadAction : (FileEntry) -> Unit = { entry ->
            viewModel.cancelUpload(entry.id)
            entry.uri?.let {
                uploadFile(it, viewModel, uploadViewModel)
            }
        }

        adapter = FormFilesAdapter(viewModel, addFileAction, removeFileAction, retryUploadAction)
        binding.fieldsRecyclerView.layoutManager =
            SafeGridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
        binding.fieldsRecyclerView.adapter = adapter
    }

    private fun updateDoneButton() {
        // Every updates emission redraws the whole list, since the change it carries is not known
        // here.
        adapter.notifyDataSetChanged()
        binding.doneButton.text = viewModel.currentDocument().doneLabel ?: getString(R.string.arg_done)
        // Done is blocked while any entry of the current document is NotAvailable or Uploading. A
        // document missing from the map counts as having none, so Done stays enabled.
        val hasProccessFiles = viewModel.documentMap()[viewModel.currentDocument().id]?.entries?.any {
            listOf(UploadStatus.NotAvailable, UploadStatus.Uploading).contains(it.status)
        } ?: false
        if (hasProccessFiles) {
            binding.doneButton.type = ButtonKind.DISABLED
            // The previous listener is replaced with an empty one, so a disabled button cannot
            // still run the back action.
            binding.doneButton.setOnClickListener { }
        } else {
            binding.doneButton.type = ButtonKind.PRIMARY
            binding.doneButton.setOnClickListener {
                onActivityBackClicked()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
