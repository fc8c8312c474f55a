/*
 * Dispatches a click by the type code given at construction, always acting on a fragment. Codes 0
 * and 1 delegate to static methods on their fragment classes. Code 2 pushes the checkout fragment
 * through its navigator. Any other code dismisses the fee breakdown bottom sheet. Each branch
 * casts the stored fragment to the class its code expects, so a mismatched pair fails with
 * ClassCastException only when clicked.
 */
package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belsaro.ui.features.connection.authentication.mfa.LinkItemMfaFragment;
import com.belsaro.ui.features.search.SearchFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.bgc.checkout.views.CheckoutScreenFragment;
import com.welvolin.booking_flow.review.views.FeeBreakdownFragment;

import app.bgc.flow.FlowNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
   // Selects which handler this listener dispatches to.
   public final int type;
   /**
    * Unlike the Object targets of DialogClickListener, only a Fragment can be stored, though each
    * branch still needs a specific subclass.
    */
   public final Fragment target;

   public FragmentClickListener(Fragment fragment, int type) {
      this.type = type;
      this.target = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         LinkItemMfaFragment.b((LinkItemMfaFragment)this.target, view);
         return;
      case 1:
         SearchFragment.b((SearchFragment)this.target, view);
         return;
      case 2:
         CheckoutScreenFragment checkoutFragment = (CheckoutScreenFragment)this.target;
         CheckoutScreenFragment.Companion companion = CheckoutScreenFragment.Companion;
         HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
         Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
         FlowNavigator navigator = checkoutFragment.checkoutProvider;
         // checkoutProvider is set after construction; a click before that throws instead of
         // navigating.
         if(navigator != null) {
            // The navigator receives the checkout fragment itself, not the clicked view.
            navigator.pushFragment(checkoutFragment);
            return;
         }

         Intrinsics.throwUninitializedPropertyAccessException("checkoutProvider");
         throw null;
      // Any code other than 0, 1 or 2 ends here.
      default:
         // The variable is typed as the bottom sheet superclass because only dismiss() is used,
         // but the cast still requires a FeeBreakdownFragment.
         BottomSheetDialogFragment feeFragment = (FeeBreakdownFragment)this.target;
         FeeBreakdownFragment.Companion feeCompanion = FeeBreakdownFragment.Companion;
         HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
         Intrinsics.checkNotNullParameter(feeFragment, "this$0");
         feeFragment.dismiss();
         return;
      }
   }
}
