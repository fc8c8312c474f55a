/*
 * Handles a click for one fragment by kind. Kinds 0 and 1 forward the click to static helpers of
 * the login and form-success fragments, and every other kind records the click with Heap's capture
 * hook and dismisses the rating bottom sheet.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;
import com.belsaro.ui.features.forms.FormSuccessFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.rentals.detail.rating.RatingFragment;

public final class
FragmentDismissClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: LinkItemLoginFragment.b((LinkItemLoginFragment) fragment, view); break;
            case 1: FormSuccessFragment.a((FormSuccessFragment) fragment, view); break;
            default: {
                // The cast to RatingFragment fails if any other fragment was given with a kind
                // outside 0 and 1.
                BottomSheetDialogFragment ratingFragment = (RatingFragment) fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ratingFragment.dismiss();
            }
        }
    }

    public FragmentDismissClickListener(Fragment fragment, int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }
}
