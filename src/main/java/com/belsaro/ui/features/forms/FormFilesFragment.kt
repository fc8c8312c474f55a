/*
 * Shows the files attached to one form field and lets the user add PDFs through a document picker,
 * delete or retry entries, and leave back to the form. onViewCreated sets up the picker, the click
 * listeners and the list adapter, then observes the view model's filesUpdated signal; each signal
 * redraws the list and recomputes the done button. Confirmation dialogs use the activity-scoped
 * ActionSheetModel: content is set on it first, then a ModalBottomSheet is shown. The file data
 * comes from FormViewModel and AppModel, which Koin scopes to the activity, so other screens of
 * that activity see the same instances.
 */
package com.belsaro.ui.features.forms

import accountui.AppModel
import actionsheet.ActionItem
import app.belsaro.NoOpAction
import actionsheet.ActionSheetModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import io.ui.ButtonVariant as ButtonKind
import com.belsaro.Belsaro
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.databinding.ArgFragmentFormFilesBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.bottomsheet.ModalBottomSheet
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.utils.SafeGridLayoutManager
import forms.FormFile as FileEntry
import forms.FormFileStatus as UploadStatus
import app.forms.FormFilesAdapter
import app.forms.FormViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.forms2.Selectable
import app.forms2.FormUploadsKt
import viewbinding.viewBinding

internal class FormFilesFragment : BaseFragment(), Selectable, BelsaroComponent {
    /**
     * Assigned in onViewCreated; addFileAction reads it only when tapped, so a tap always finds it
     * set.
     */
    private lateinit var getFileContent: ActivityResultLauncher<String>
    private lateinit var adapter: FormFilesAdapter
    /**
     * Taken from the activity's ViewModelProvider, so this fragment and the bottom sheet share one
     * instance.
     */
    private lateinit var actionSheetModel: ActionSheetModel

    // Back handling: asks for confirmation while files are uploading or have failed.
    override fun isSelected(): Boolean {
        // Uploads in progress are checked before failed files, so when both are present only the
        // stop-progress sheet is shown; either confirm choice ends in removeCurrentFile.
        if (viewModel.inProgressFiles().isNotEmpty()) {
            actionSheetModel.setContent(
                items = listOf(
                    ActionItem(
                        text = "Stop progress",
                        callback = ::removeCurrentFile,
                        closeOnSelect = true,
                        isDestructive = false, isPrimary = true,
                    ),
                    ActionItem(
                        text = requireContext().getString(R.string.arg_cancel),
                        callback = NoOpAction.INSTANCE,
                        closeOnSelect = true,
                        isDestructive = false, isPrimary = false,
                    ),
                ),
                title = "This action will stop your progress",
                subtitle = "Your documents haven’t been uploaded yet.",
                null
            )
            // Shown only after setContent, so the sheet displays the items just set; Cancel is a
            // no-op and keeps the user on this screen.
            ModalBottomSheet().show(parentFragmentManager, null)
        } else if(viewModel.errorFileIds().isNotEmpty()) {
            actionSheetModel.setContent(
                items = listOf(
                    ActionItem(
                        text = "Remove and continue",
                        callback = ::removeCurrentFile,
                        closeOnSelect = true,
                        isDestructive = false, isPrimary = true,
                    ),
                    ActionItem(
                        text = requireContext().getString(R.string.arg_cancel),
                        callback = NoOpAction.INSTANCE,
                        closeOnSelect = true,
                        isDestructive = false, isPrimary = false,
                    ),
                ),
                title = "Before continuing",
                subtitle = "Documents with error will be removed from your submission.",
                null
            )
            ModalBottomSheet().show(parentFragmentManager, null)
        } else {
            // With nothing uploading and nothing failed, the screen is left with no prompt.
            removeCurrentFile()
        }
        // True in every branch, including when only a sheet is shown, so the caller treats back as
        // handled here.
        return true
    }

    private fun removeCurrentFile() {
        try {
            // Cancels the uploads still running and drops the files that failed or are not
            // available, so the form shows only the files that stay.
            viewModel.breakProgressAndRemoveInvalidFiles()
            // With inclusive false, formFragment itself stays on the stack and becomes the visible
            // screen.
            findNavController().popBackStack(R.id.formFragment, false)
        } catch (ex: Exception) {
            // A failure in cleanup or navigation is reported, not rethrown, and the user stays on
            // this screen.
            reportException(ex)
        }
    }

    /**
     * Bound from the view inflated in onCreateView, so it is usable only while that view exists.
     */
    private val binding by viewBinding(ArgFragmentFormFilesBinding::bind)
    val viewModel by sharedViewModel<FormViewModel>()

    private val uploadViewModel: AppModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = try {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        inflater.inflate(R.layout.arg_fragment_form_files, container, false)
    } catch (ex: Exception) {
        reportException(ex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)

            actionSheetModel = ViewModelProvider(requireActivity()).get(ActionSheetModel::class.java)

            // The returned launcher is kept in getFileContent for the list's add action.
            getFileContent = FormUploadsKt.registerDocumentPicker(this, viewModel, uploadViewModel)

            setupClickListeners()
            setupRecyclerView()
            // updateDoneButton reads adapter, which setupRecyclerView has already set; LiveData
            // delivers to the observer only once the view lifecycle is started.
            observeViewState()

            // When segment is null, no screen event is sent; the field id is reported as
            // documentType.
            Belsaro.getInstance().segment?.trackScreen(
                ScreenEvents.DOC_UPLOAD_OPENED,
                mapOf(
                    "documentType" to viewModel.filesListModel.fieldId
                )
            )
        } catch (ex: Exception) {
            reportException(ex)
        }
    }

    private fun observeViewState() {
        // Scoped to viewLifecycleOwner, so no update reaches binding after the view is destroyed.
        viewModel.filesUpdated.observe(viewLifecycleOwner) { updateDoneButton() }
    }

    private fun setupClickListeners() {
        binding.toolbarBackHolder.setOnClickListener {
            onBackClicked()
        }
        binding.toolbarCloseHolder.setOnClickListener { onCloseClicked() }
    }

    private fun onCloseClicked() {
            // Marks the close button before finishing the activity, which ends the whole flow
            // instead of returning to the form.
            Belsaro.getInstance().segment?.button = "x"
            requireActivity().finish()
    }

    private fun onBackClicked () {
        requireActivity().onBackPressed()
    }

    private fun onActivityBackClicked () {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        val activity = requireActivity() as BelsaroMainActivity
        activity.onBackPressed()
    }

    private fun setupRecyclerView() {
        // The MIME type limits the picker to PDF documents.
        val addFileAction = {
            getFileContent.launch("application/pdf")
            Unit
        }
        val removeFileAction : (FileEntry) -> Unit = { entry ->
            if (entry.status == UploadStatus.Uploading) {
                viewModel.removeFile(entry.fileId)
            } else {
                actionSheetModel.setContent(
                    items = listOf(
                        ActionItem(
                            text = "Delete",
                            callback = {
                                viewModel.removeFile(entry.fileId)
                            },
                            closeOnSelect = true,
                            isDestructive = false, isPrimary = true
                        ),
                        ActionItem(
                            text = requireContext().getString(R.string.arg_cancel),
                            callback = NoOpAction.INSTANCE,
                            closeOnSelect = true,
                            isDestructive = false, isPrimary = false
                        )
                    ),
                    title = "Delete document",
                    subtitle = "Are you sure you want to delete this document?",
                    null
                )
                ModalBottomSheet().show(parentFragmentManager, null)
            }

        }
        // Removes the entry and uploads again from its saved path; with a null path, the entry is
        // removed and nothing is uploaded.
        val retryUploadAction : (FileEntry) -> Unit = { entry ->
            viewModel.removeFile(entry.fileId)
            entry.path?.let {
                FormUploadsKt.uploadFile(this, it, viewModel, uploadViewModel)
            }
        }

        adapter = FormFilesAdapter(viewModel, addFileAction, removeFileAction, retryUploadAction)
        binding.fieldsRecyclerView.layoutManager =
            SafeGridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
        binding.fieldsRecyclerView.adapter = adapter
    }

    private fun updateDoneButton() {
        // Redraws the whole list on every filesUpdated signal.
        adapter.notifyDataSetChanged()
        // Uses the model's title when set, otherwise the default done text.
        binding.doneButton.text = viewModel.filesListModel.doneButtonTitle ?: getString(R.string.arg_done)
        // One file that is NotAvailable or Uploading is enough to block done; a missing field or
        // null files list gives false and enables it.
        val hasProccessFiles = viewModel.currentPageFields()[viewModel.filesListModel.fieldId]?.files?.any {
            listOf(UploadStatus.NotAvailable, UploadStatus.Uploading).contains(it.status)
        } ?: false
        if (hasProccessFiles) {
            // The disabled look is the button's fourth style (value 3), TERTIARY.
            binding.doneButton.type = ButtonKind.TERTIARY
            // Replaces the earlier listener with an empty one, so taps on the disabled button do
            // nothing.
            binding.doneButton.setOnClickListener { }
        } else {
            binding.doneButton.type = ButtonKind.PRIMARY
            binding.doneButton.setOnClickListener {
                // Done goes through the activity's back handling instead of popping this fragment
                // directly.
                onActivityBackClicked()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The toolbar and done clicks as the shared click listener classes call them. */
    companion object {
        /**
         * The view argument is not used.
         */
        @JvmStatic
        fun a(fragment: FormFilesFragment, view: View) = fragment.onBackClicked()

        @JvmStatic
        fun b(fragment: FormFilesFragment, view: View) = fragment.onCloseClicked()

        @JvmStatic
        fun c(fragment: FormFilesFragment, view: View) = fragment.onActivityBackClicked()

        /** The files' updated flag (FormViewModel.filesUpdated): redraws the list and the done button. */
        @JvmStatic
        fun onLoadingChanged(fragment: FormFilesFragment, updated: Boolean) = fragment.updateDoneButton()
    }
}
