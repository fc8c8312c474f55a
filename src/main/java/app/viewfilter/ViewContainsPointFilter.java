/*
 * Tests whether a view's on-screen bounds contain a fixed point. pointX and pointY must therefore
 * be in screen coordinates, to match getLocationOnScreen.
 */
package app.viewfilter;

import android.view.View;

import io.reactivex.functions.Predicate;

public final class ViewContainsPointFilter implements Predicate {
   public final float pointX;
   public final float pointY;

   public ViewContainsPointFilter(float x, float y) {
      this.pointX = x;
      this.pointY = y;
   }

   @Override
   public final boolean test(Object o) throws Exception {
      View view = (View)o;
      int[] location = new int[2];
      view.getLocationOnScreen(location);
      int left = location[0];
      int top = location[1];
      int originX = location[0];
      int width = view.getWidth();
      int originY = location[1];
      int height = view.getHeight();
      float x = this.pointX;
      boolean defaultResult = false;
      boolean result;
      // Left and top edges are inclusive, while right and bottom edges are exclusive. Example: a
      // view at x 100 with width 50 accepts x from 100 up to, but not including, 150.
      if((float)left <= x && (float)(originX + width) > x) {
         float y = this.pointY;
         result = defaultResult;
         if((float)top <= y) {
            result = defaultResult;
            if((float)(originY + height) > y) {
               result = true;
            }
         }
      } else {
         result = false;
      }

      return result;
   }
}
