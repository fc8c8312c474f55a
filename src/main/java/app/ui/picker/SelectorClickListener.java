/*
 * Handles a tap on a form field backed by image options. It turns each option into an image list
 * item, hands the list and a title to the image list view model, then calls the supplied handler.
 * The view model is filled first, so the handler runs after the list is in place.
 */
package app.ui.picker;

import android.view.View;

import forms.FormField;
import forms.FormOption;
import app.mfa.ImageListAdapter;
import app.mfa.ImageListViewModel;

import com.heapanalytics.android.internal.HeapInternal;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SelectorClickListener implements View.OnClickListener {
    public final ImageListViewModel $imageListModel;
    public final Map.Entry $entry;
    public final FormField $item;
    public final Function0 $handleSelectorClick;

    public SelectorClickListener(Map.Entry entry, FormField pickerItem, ImageListViewModel imageListViewModel, Function0 function0) {
        this.$entry = entry;
        this.$item = pickerItem;
        this.$imageListModel = imageListViewModel;
        this.$handleSelectorClick = function0;
    }

    @Override
    public final void onClick(View view) {
        Map.Entry entry = this.$entry;
        FormField pickerItem = this.$item;
        ImageListViewModel imageListViewModel = this.$imageListModel;
        Function0 function0 = this.$handleSelectorClick;
        // Records the click for analytics before the listener does any of its own work.
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        Intrinsics.checkNotNullParameter(entry, "$entry");
        Intrinsics.checkNotNullParameter(pickerItem, "$item");
        Intrinsics.checkNotNullParameter(imageListViewModel, "$imageListModel");
        Intrinsics.checkNotNullParameter(function0, "$handleSelectorClick");
        String str = (String) entry.getKey();
        Iterable options = pickerItem.options;
        // Capacity is the options' size when they form a Collection, else 10.
        ArrayList<ImageListAdapter.ImageItem> listOfDrainable = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        for (FormOption pickerOption : (Iterable<FormOption>) options) {
            String id = pickerOption.value;
            String imageUrl = pickerOption.imageUrl;
            // The option value fills both of the item's first two arguments, and every item
            // carries the entry key. Three options give three items in option order.
            listOfDrainable.add(new ImageListAdapter.ImageItem(id, id, imageUrl, str));
        }
        // A null short title falls back to the title.
        String str2 = pickerItem.shortTitle;
        if (str2 == null) {
            str2 = pickerItem.title;
        }
        imageListViewModel.setList(str, str2, listOfDrainable, true);
        function0.invoke();
    }
}
