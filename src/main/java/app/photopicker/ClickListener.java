/*
 * Shared click listener whose kind field picks one of two behaviours. Kind 0 runs a callback and
 * then dismisses the photo picker bottom sheet. Any other kind hands the stored place prediction
 * to the location adapter's click callback. The owner and data fields hold the two captured
 * objects, and their expected types depend on kind, so a mismatched pair fails with
 * ClassCastException on click.
 */
package app.photopicker;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.cynodor.uploadimages.views.PhotoPickerBottomSheet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import location.pulse.LocationResultsAdapter;
import location.pulse.PlacePrediction;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object data;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Function0 function0 = (Function0) owner;
                PhotoPickerBottomSheet photoPickerBottomSheet = (PhotoPickerBottomSheet) data;
                // Each branch reports the click to HeapInternal first, before the captured objects
                // are checked for null.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(function0, "$callback");
                Intrinsics.checkNotNullParameter(photoPickerBottomSheet, "this$0");
                // The callback completes before dismiss() is called on the sheet.
                function0.invoke();
                photoPickerBottomSheet.dismiss();
                break;
        // Any kind other than 0, not only 1, takes this branch.
        default:
            LocationResultsAdapter locationResultsAdapter = (LocationResultsAdapter) owner;
            PlacePrediction placePrediction = (PlacePrediction) data;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(locationResultsAdapter, "this$0");
            Intrinsics.checkNotNullParameter(placePrediction, "$prediction");
            Function1 broadcastFunction = locationResultsAdapter.onPredictionClick;
            // onPredictionClick may be unset; then the click is only recorded and nothing else
            // happens.
            if (broadcastFunction != null) {
                broadcastFunction.invoke(placePrediction);
                break;
                    }
        }
        }

    /**
     * Arguments arrive as (owner, data, kind), e.g. new ClickListener(callback, sheet, 0) for the
     * picker, or (adapter, prediction, 1) for a result row.
     */
    public ClickListener(Object object, final Object o, int n) {
        kind = n;
        owner = object;
        data = o;
    }
}
