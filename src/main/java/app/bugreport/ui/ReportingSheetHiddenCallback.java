/*
 * Bottom-sheet callback that ignores sliding and calls H(4) on the reporting fragment's field o on
 * every state change. The new state has no effect on what it does.
 */
package app.bugreport.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.view.reporting.b_2;

/**
 * BottomSheetBehaviour callbacks for BaseReportingFragment
 */
public final class ReportingSheetHiddenCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final b_2 fragment;

    public ReportingSheetHiddenCallback(b_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        fragment.o.H(4);
    }
}
