/*
 * Click listener that routes each click by a type code fixed at construction. Code 0 hands the
 * click to ErrorFragment's try-again handler. Any other code records the click with Heap and sends
 * a back press to the fragment's activity.
 */
package app.ui.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.belsaro.ui.features.common.error.ErrorFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.rentals.cancel.RentalCancelReasonFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CancelReasonClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                // The cast throws ClassCastException unless the fragment given with type 0 is an
                // ErrorFragment.
                ErrorFragment.onTryAgainClicked((ErrorFragment) this.fragment, it);
                return;
            }
            default: {
                // The other branch accepts any Fragment, because it only calls getActivity on it.
                Fragment cancelFragment = this.fragment;
                RentalCancelReasonFragment.Companion companion = RentalCancelReasonFragment.Companion;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(it);
                Intrinsics.checkNotNullParameter(cancelFragment, "this$0");
                ComponentActivity activity = cancelFragment.getActivity();
                // getActivity returns null once the fragment is detached. In that case the click
                // is recorded and nothing else happens.
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        }
    }

    public CancelReasonClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
