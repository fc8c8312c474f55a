/*
 * Passes only views whose own visibility flag is View.VISIBLE. INVISIBLE and GONE views fail, and
 * the visibility of ancestors is not considered.
 */
package app.viewfilter;

import android.view.View;

import io.reactivex.functions.Predicate;

public final class ViewVisibleFilter implements Predicate {
   @Override
   public final boolean test(Object o) throws Exception {
      int visibility = ((View)o).getVisibility();
      boolean visible;
      if(visibility == View.VISIBLE) {
         visible = true;
      } else {
         visible = false;
      }

      return visible;
   }
}
