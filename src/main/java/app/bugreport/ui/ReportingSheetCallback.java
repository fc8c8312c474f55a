/*
 * Bottom-sheet callback that keeps the reporting fragment b_2 in step with its sheet. Sliding
 * rotates fragment.p and swaps its accessibility delegate at the two ends. Each state change is
 * stored in the static b_2.S1, sets fragment.h's bottom padding and calls k1 or v1.
 */
package app.bugreport.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.view.reporting.b_2;
import com.instabug.library.Instabug;
import com.instabug.library.util.AccessibilityUtils;
import com.instabug.library.view.ViewUtils;

import androidx.core.view.ViewCompat;

/**
 * BottomSheetBehaviour callbacks for BaseReportingFragment
 */
public final class ReportingSheetCallback extends BottomSheetBehavior.BottomSheetCallback{

    public final b_2 fragment;

    public ReportingSheetCallback(b_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        if (fragment.p != null) {
            // Offset 1 gives 0 degrees, 0.5 gives 90 and 0 gives 180.
            fragment.p.setRotation(180 * (1 - slideOffset));
            if (AccessibilityUtils.isAccessibilityServiceEnabled()) {
                // Delegates change only at exact offsets 0 and 1; in between, the last one stays.
                if (slideOffset == 0) {
                    ViewCompat.setAccessibilityDelegate(fragment.p, fragment.Q1);
                } else if (slideOffset == 1) {
                    ViewCompat.setAccessibilityDelegate(fragment.p, fragment.P1);
                }
            }
        }
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // S1 is set before the null check on h, so it updates even when the rest is skipped.
        b_2.S1 = newState;
        View container = fragment.h;
        if (container == null) return;

        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            container.setPadding(
                    0,
                    0,
                    0,
                    ViewUtils.convertDpToPx(Instabug.getApplicationContext(), 0f));
        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            container.setPadding(
                    0,
                    0,
                    0,
                    ViewUtils.convertDpToPx(Instabug.getApplicationContext(), 130f));
        }

        // r forces k1. Dragging with s set also gives k1, as does collapsing, and every other
        // state calls v1; for example, dragging with s and r both false calls v1.
        if ((newState != BottomSheetBehavior.STATE_DRAGGING || !fragment.s) && !fragment.r) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                fragment.k1();
            } else {
                fragment.v1();
            }
        } else {
            fragment.k1();
        }
    }
}
