/*
 * Routes one view click to a fragment action chosen by the integer kind fixed at construction.
 * Kinds 0 and 1 hand off to static helpers of the login and form-success fragments, 2 expands a
 * car description, and any other value dismisses a rating bottom sheet. The fragment must be of
 * the type its kind expects, or the cast in onClick throws ClassCastException.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;
import com.belsaro.ui.features.forms.FormSuccessFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;
import com.welvolin.rentals.detail.rating.RatingFragment;

import app.databinding2.ExploreBinding;

public final
class FragmentActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: LinkItemLoginFragment.c((LinkItemLoginFragment) fragment, view); break;
            case 1: FormSuccessFragment.b((FormSuccessFragment) fragment, view); break;
            // Kind 2 passes the click to Heap's capture hook, then lifts the line limit on the
            // description before hiding the read-more control.
            case 2: {
                CarDetailFragment carDetailFragment = (CarDetailFragment) fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ExploreBinding binding = carDetailFragment.binding;
                // shows the full description
                binding.carDescriptionText.setMaxLines(Integer.MAX_VALUE);
                carDetailFragment.setReadMoreVisible(false);
                break;
            }
            // Every kind other than 0, 1 or 2 ends here, negative values included.
            default: {
                BottomSheetDialogFragment ratingFragment = (RatingFragment) fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ratingFragment.dismiss();
            }
        }
    }

    public FragmentActionClickListener(Fragment fragment, int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }
}
