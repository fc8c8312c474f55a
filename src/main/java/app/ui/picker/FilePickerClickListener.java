package app.ui.picker;

import android.view.View;

import app.forms.FormViewModel;

import com.heapanalytics.android.internal.HeapInternal;

import forms.FileUploadUiSchema;
import forms.FilesListModel;
import forms.FormField;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a file-picker row. It records the tapped entry as the form's selection, shows
 * loading, and then calls the handler.
 */
public final class FilePickerClickListener implements View.OnClickListener {
    public final FormField $item;
    public final Function1 $handleFilePickerClick;
    public final Map.Entry $entry;
    public final FormViewModel $viewModel;

    public FilePickerClickListener(FormViewModel formViewModel, Map.Entry entry, Function1 function1, FormField pickerItem) {
        this.$viewModel = formViewModel;
        this.$entry = entry;
        this.$handleFilePickerClick = function1;
        this.$item = pickerItem;
    }

    @Override
    public final void onClick(View view) {
        String value;
        String str;
        FormViewModel formViewModel = this.$viewModel;
        Map.Entry entry = this.$entry;
        Function1 function1 = this.$handleFilePickerClick;
        FormField pickerItem = this.$item;
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        Intrinsics.checkNotNullParameter(formViewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(entry, "$entry");
        Intrinsics.checkNotNullParameter(function1, "$handleFilePickerClick");
        Intrinsics.checkNotNullParameter(pickerItem, "$item");
        // The map key becomes the selection's id. The entry's value supplies the text fields,
        // while the captured item supplies only the file list.
        String str2 = (String) entry.getKey();
        FormField pickerItem2 = (FormField) entry.getValue();
        String str3 = pickerItem2.shortTitle;
        // A null short title falls back to the field's title.
        if (str3 == null) {
            str3 = pickerItem2.title;
        }
        FileUploadUiSchema itemDetails = pickerItem2.fileUploadUi;
        String str4 = "";
        // A missing upload schema or description becomes an empty string, so the files list never
        // gets a null subtitle.
        if (itemDetails == null || (str = itemDetails.description) == null) {
            str = str4;
        }
        // The action button label follows the same rule: a null schema or label leaves it as "".
        if (!(itemDetails == null || (value = itemDetails.actionButtonLabel) == null)) {
            str4 = value;
        }
        // The add-another and done titles stay null when the schema is absent. Only the subtitle and
        // the first button title are defaulted.
        formViewModel.setFilesListModel(new FilesListModel(str2, str3, str, str4, itemDetails != null ? itemDetails.docAddAnotherButtonTitle : null, itemDetails != null ? itemDetails.docDoneButtonTitle : null, pickerItem2.maxItems));
        // Loading is raised before the handler runs, so the handler sees the loading state already
        // set.
        formViewModel.getFormLoading().setValue(true);
        // The handler receives true when the captured item has no files.
        function1.invoke(pickerItem.files.isEmpty());
    }
}
