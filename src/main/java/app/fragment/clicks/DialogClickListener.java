/*
 * Handles clicks in two bottom sheets chosen by kind: 0 dismisses a ProOwnerDetailsFragment, and
 * any other value hands the FilterSortFragmentDialog's current state to its callback before
 * dismissing it. Heap records each click after the cast, so a dialog of the wrong class throws
 * before anything is recorded.
 */
package app.fragment.clicks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.booking_flow.car_detail.views.ProOwnerDetailsFragment;
import com.welvolin.explore_car.views.FilterSortFragmentDialog;
import com.welvolin.explore_car.views.FilterSortState;

import kotlin.jvm.functions.Function1;

/**
 * Click listener for bottom sheet dialogs; {@code kind} selects the dialog type.
 */
public final class DialogClickListener implements View.OnClickListener {
  public final int kind;

  public final BottomSheetDialogFragment dialog;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        {
          BottomSheetDialogFragment fragment = (ProOwnerDetailsFragment) this.dialog;
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          fragment.dismiss();
          return;
        }
      default:
        {
          FilterSortFragmentDialog fragment = (FilterSortFragmentDialog) this.dialog;
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          Function1 onApply = fragment.getOnStateChanged();
          // A null callback skips the apply step, but the dialog is still dismissed.
          if (onApply != null) {
            FilterSortState state = fragment.filterSortState;
            // filterSortState is read as a late-initialised property: unassigned, it raises
            // UninitializedPropertyAccessException instead of passing null to the callback.
            if (state == null) {
              Intrinsics.throwUninitializedPropertyAccessException("filterSortState");
              // Never reached, since the call above always throws; it lets the compiler treat the
              // branch as ending here.
              throw null;
            }
            onApply.invoke(state);
          }
          fragment.dismiss();
          return;
        }
    }
  }

  public DialogClickListener(BottomSheetDialogFragment dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }
}
