/*
 * Compares global visible rectangles pair by pair, so the cost grows with the square of the view
 * count. The order of the input decides which of two overlapping views survives: the later one is
 * kept.
 */
package app.viewfilter;

import android.graphics.Rect;
import android.view.View;

import com.instabug.library.util.ListUtils;

import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class NonOverlappingViewsMapper implements Function {
   // Keeps the views whose visible area intersects none of the views that follow them.
   @Override
   public final Object apply(Object o) throws Exception {
      List views = ListUtils.toList((Collection)o);
      Collection result = new LinkedHashSet();

      nextView:
      for(int index = 0; index < views.size(); ++index) {
         View view = (View)views.get(index);
         // The sublist starts at the view itself, which the identity check below skips; earlier
         // views are never compared. Example: if A overlaps B and C stands apart, A is dropped and
         // B and C are kept.
         List remaining = views.subList(index, views.size());
         boolean overlaps = false;
         Iterator iterator = remaining.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               if(!overlaps) {
                  result.add(view);
               }
               continue nextView;
            }

            View other = (View)iterator.next();
            boolean intersects;
            if(view == other) {
               intersects = false;
            } else {
               Rect viewRect = new Rect();
               view.getGlobalVisibleRect(viewRect);
               Rect otherRect = new Rect();
               other.getGlobalVisibleRect(otherRect);
               // Rect.intersect shrinks viewRect to the overlap in place. This does no harm
               // because both rectangles are rebuilt for every pair.
               intersects = viewRect.intersect(otherRect);
            }

            if(intersects) {
               overlaps = true;
               break;
            }
         }
      }

      return result;
   }
}
