/*
 * When the dialog is shown, finds its bottom-sheet container, forces the sheet fully expanded with
 * a zero peek height, and registers a BottomSheetExpander callback built around the same behavior.
 */
package app.carlist;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.belsaro.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welvolin.explore_car.views.FilterSortFragmentDialog;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public BottomSheetShowListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {

        Dialog dialog = this.dialog;
        FilterSortFragmentDialog.Companion companion = FilterSortFragmentDialog.Companion;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        BottomSheetBehavior sheetBehavior = null;
        View findViewById =
                dialog.findViewById(R.id.design_bottom_sheet);
        // The lookup yields null when the dialog has no view with that id or the view is not a
        // FrameLayout; in that case no behavior is fetched and nothing changes.
        FrameLayout bottomSheet =
                !(findViewById instanceof FrameLayout) ? null : (FrameLayout) findViewById;
        if (bottomSheet != null) {
            sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        }
        if (sheetBehavior != null) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // With a peek height of 0, the collapsed state leaves no part of the sheet visible.
            sheetBehavior.setPeekHeight(0);
            BottomSheetExpander callback = new BottomSheetExpander(sheetBehavior);
            sheetBehavior.addBottomSheetCallback(callback);
        }
    }
}
