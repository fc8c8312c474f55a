/*
 * Routes a click to one of three screens chosen by kind: 0 collapses the car description, 1 sends
 * a back press to PaymentActivity, and any other value dismisses a RatingFragment. Each branch
 * casts target before reporting the click to Heap, so a target of the wrong class throws
 * ClassCastException and no click is recorded.
 */
package app.fragment.clicks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;
import com.welvolin.payment.PaymentActivity;
import com.welvolin.rentals.detail.rating.RatingFragment;

/**
 * Shared click listener; {@code kind} selects which screen the target belongs to.
 */
public final class ClickHandler implements View.OnClickListener {
  public final int kind;

  public final Object target;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        {
          CarDetailFragment fragment = (CarDetailFragment) target;
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          // Caps the description at maxDescriptionLines, the same limit DescriptionTextObserver
          // applies, before the fragment is marked collapsed.
          fragment.binding.carDescriptionText.setMaxLines(fragment.getViewModel().maxDescriptionLines);
          fragment.setCollapsed(true);
          return;
        }
      case 1:
        {
          PaymentActivity activity = (PaymentActivity) target;
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          activity.onBackPressed();
          return;
        }
      default:
        {
          BottomSheetDialogFragment ratingFragment = (RatingFragment) target;
          HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
          ratingFragment.dismiss();
          return;
        }
    }
  }

  public ClickHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
