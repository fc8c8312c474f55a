/*
 * Runs enrollment with the flow's extraStepEnabled flag set, using its own layout. It attaches a
 * listener to that layout's start button each time the fragment starts.
 */
package com.veldenia.smma.fragment;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.veldenia.vvutils.R;

import config.EnrollerConfig;

import app.enrollment.BaseFlow;
import app.enrollment.EnrollmentFlow;

import java.util.Objects;

public class EnrollWizardFragment extends EnrollFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_enroll_wizard;
    }

    @Override
    public final BaseFlow createSession(EnrollerConfig config) {
        // The cast holds because EnrollFragment.createSession always returns an EnrollmentFlow.
        EnrollmentFlow enrollmentFlow = (EnrollmentFlow) super.createSession(config);
        enrollmentFlow.extraStepEnabled = true;
        return enrollmentFlow;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The layout must contain the start_btn id, otherwise setOnClickListener is called on
        // null.
        View startButton = getView().findViewById(getStartButtonId());
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                // A click only checks that a session exists and throws NullPointerException when
                // none does.
                BaseFlow sess = session;
                Objects.requireNonNull(sess);
            }
        });
    }

    public final int getStartButtonId() {
        return R.id.start_btn;
    }
}
