/*
 * Routes a click by the type code fixed at construction. Code 0 delegates to a static method on
 * the fragment class. Code 1 and every other code record the click with Heap, then call
 * onBackPressed on an authentication or a discount activity. Target is cast per branch, so it must
 * be the class its code expects.
 */
package app.listeners2;

import android.view.View;

import com.belsaro.ui.features.connection.authentication.mfa.LinkItemMfaFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.authentication.AuthenticationActivity;
import com.welvolin.discount.DiscountActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectClickListener implements View.OnClickListener {
   // Selects which handler this listener dispatches to.
   public final int type;
   public final Object target;

   public ObjectClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         LinkItemMfaFragment.d((LinkItemMfaFragment)this.target, view);
         return;
      case 1:
         AuthenticationActivity authActivity = (AuthenticationActivity)this.target;
         AuthenticationActivity.Companion authCompanion = AuthenticationActivity.Companion;
         HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
         Intrinsics.checkNotNullParameter(authActivity, "this$0");
         authActivity.onBackPressed();
         return;
      // Every code other than 0 and 1 ends here, not only 2.
      default:
         DiscountActivity discountActivity = (DiscountActivity)this.target;
         DiscountActivity.Companion intentBuilder = DiscountActivity.Companion;
         HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
         Intrinsics.checkNotNullParameter(discountActivity, "this$0");
         // Back handling is left to the activity's own onBackPressed, so any override there
         // applies.
         discountActivity.onBackPressed();
      }
   }
}
