/*
 * Keeps a bottom sheet from resting part-way once the user drags it. As soon as the sheet reports
 * a drag, the callback sets the held sheet behavior to expanded. Slide progress is not used.
 */
package app.carlist;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetExpander extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior<FrameLayout> sheet;

    public BottomSheetExpander(BottomSheetBehavior<FrameLayout> sheet) {
        this.sheet = sheet;
    }
    @Override
    public void onStateChanged(@NonNull View view, int newState) {
        // When a drag starts, the sheet is asked to expand.
        switch(newState) {
            case BottomSheetBehavior.STATE_DRAGGING:
                // Other state changes are ignored.
                sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
        }
    }

    /**
     * Slide offsets are received but have no effect; only state changes act.
     */
    @Override
    public void onSlide(@NonNull View view, float slideOffset) {
    }
}
