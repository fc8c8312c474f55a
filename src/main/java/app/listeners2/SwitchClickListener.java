/*
 * Forwards a click, together with the target fragment, to a static method on ImageListFragment for
 * type 0, or on IntroFragment for any other type.
 */
package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belsaro.ui.features.connection.authentication.mfa.ImageListFragment;
import com.belsaro.ui.features.intro.IntroFragment;

public final class SwitchClickListener implements View.OnClickListener {
   // Selects which handler this listener dispatches to.
   public final int type;
   /**
    * The fragment is cast on each click to the class the type code expects.
    */
   public final Fragment target;

   public SwitchClickListener(Fragment fragment, int type) {
      this.type = type;
      this.target = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         ImageListFragment.a((ImageListFragment)this.target, view);
         return;
      default:
         IntroFragment.c((IntroFragment)this.target, view);
      }
   }
}
