/*
 * Click listener keyed by a type code. Code 0 forwards the click to ErrorFragment's error-details
 * handler. Any other code treats the fragment as a CaptureImgFragment: it records the click with
 * Heap, sends a back press to the activity and reports the image as cancelled to analytics.
 */
package app.ui.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.belsaro.ui.features.common.error.ErrorFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.zalrivel.capture.CaptureImgFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                ErrorFragment.onErrorDetailsClicked((ErrorFragment) this.fragment, it);
                return;
            }
            default: {
                // Non-zero types need a CaptureImgFragment here. Otherwise the cast fails before
                // anything is recorded.
                CaptureImgFragment captureFragment = (CaptureImgFragment) this.fragment;
                CaptureImgFragment.Companion companion = CaptureImgFragment.Companion;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(it);
                Intrinsics.checkNotNullParameter(captureFragment, "this$0");
                ComponentActivity activity = captureFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

                // The cancellation is reported even when the activity is gone and no back press
                // happened.
                captureFragment.getAnalytics().trackImageCancelled();
            }
        }
    }

    public CaptureClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
