/*
 * Routes a click to one of four handlers, chosen by the type code fixed at construction, with
 * target as the object that handler acts on. Codes 0 and 1 delegate to static methods on their
 * fragment classes. Code 2 shows the card fragment's state picker dialog if it is not already up.
 * Any other code backs out of the location search screen. Each branch casts target to the class
 * its code expects, so a mismatched pair throws ClassCastException on the first click, not at
 * construction.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.belsaro.ui.features.connection.authentication.mfa.LinkItemMfaFragment;
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionReviewFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.payment.entercard.views.EnterCardFragment;
import com.lanletor.location.locationsearch.LocationSearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
   // Selects which handler this listener dispatches to.
   public final int type;
   /**
    * Target is cast on every click to the class the type code expects; nothing checks the pairing
    * earlier.
    */
   public final Object target;

   public DialogClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         LinkItemMfaFragment.a((LinkItemMfaFragment)this.target, view);
         return;
      case 1:
         PayDistributionReviewFragment.b((PayDistributionReviewFragment)this.target, view);
         return;
      case 2:
         EnterCardFragment enterCardFragment = (EnterCardFragment)this.target;
         EnterCardFragment.Companion companion = EnterCardFragment.Companion;
         // The clicked view goes to Heap's click capture hook before the fragment's own work runs.
         HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
         Intrinsics.checkNotNullParameter(enterCardFragment, "this$0");
         // statePickerDialog is a late-set field read twice here; if either read finds null, the
         // click throws UninitializedPropertyAccessException instead of being ignored.
         Dialog dialog = enterCardFragment.statePickerDialog;
         if(dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statePickerDialog");
            throw null;
         } else {
            // A click while the dialog is already showing does nothing, so repeated taps never
            // call show() again.
            if(!dialog.isShowing()) {
               dialog = enterCardFragment.statePickerDialog;
               if(dialog == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("statePickerDialog");
                  throw null;
               }

               dialog.show();
            }

            return;
         }
      // Every type other than 0, 1 or 2 lands here, so a code of 3 or -1 both treat target as a
      // LocationSearchActivity.
      default:
         LocationSearchActivity activity = (LocationSearchActivity)this.target;
         int mode = LocationSearchActivity.DEFAULT_MODE;
         HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
         Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.onBackPressed();
      }
   }
}
