package app.ui.picker;

import android.view.View;

import app.forms.FormViewModel;
import app.items.ItemDetails;
import app.items.PickerItem;
import app.items.SelectedItem;

import com.heapanalytics.android.internal.HeapInternal;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a file-picker row. It records the tapped entry as the form's selection, shows
 * loading, and then calls the handler.
 */
public final class FilePickerClickListener implements View.OnClickListener {
    public final PickerItem $item;
    public final Function1 $handleFilePickerClick;
    public final Map.Entry $entry;
    public final FormViewModel $viewModel;

    public FilePickerClickListener(FormViewModel formViewModel, Map.Entry entry, Function1 function1, PickerItem pickerItem) {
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
        PickerItem pickerItem = this.$item;
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        Intrinsics.checkNotNullParameter(formViewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(entry, "$entry");
        Intrinsics.checkNotNullParameter(function1, "$handleFilePickerClick");
        Intrinsics.checkNotNullParameter(pickerItem, "$item");
        // The map key becomes the selection's id. The entry's value supplies the text fields,
        // while the captured item supplies only the file list.
        String str2 = (String) entry.getKey();
        PickerItem pickerItem2 = (PickerItem) entry.getValue();
        String str3 = pickerItem2.label;
        // A null label falls back to the item's name.
        if (str3 == null) {
            str3 = pickerItem2.name;
        }
        ItemDetails itemDetails = pickerItem2.details;
        String str4 = "";
        // A missing details object or subtitle becomes an empty string, so SelectedItem never gets
        // a null subtitle.
        if (itemDetails == null || (str = itemDetails.subtitle) == null) {
            str = str4;
        }
        // The description follows the same rule: null details or a null description leave it as
        // "".
        if (!(itemDetails == null || (value = itemDetails.description) == null)) {
            str4 = value;
        }
        // Thumbnail and caption stay null when details are absent. Only subtitle and description
        // are defaulted.
        formViewModel.selectedItem = new SelectedItem(str2, str3, str, str4, itemDetails != null ? itemDetails.thumbnail : null, itemDetails != null ? itemDetails.caption : null, pickerItem2.count);
        // Loading is raised before the handler runs, so the handler sees the loading state already
        // set.
        formViewModel.loadingState.setValue(true);
        // The handler receives true when the captured item has no files.
        function1.invoke(pickerItem.files.isEmpty());
    }
}
