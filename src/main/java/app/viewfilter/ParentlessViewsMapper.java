/*
 * Compares every view against every other view and returns the survivors in a LinkedHashSet, which
 * keeps input order and drops duplicates.
 */
package app.viewfilter;

import android.view.View;

import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ParentlessViewsMapper implements Function {
   // Keeps only the views that are not the parent of another view in the collection.
   @Override
   public final Object apply(Object o) throws Exception {
      Collection views = (Collection)o;
      Collection result = new LinkedHashSet();

      for(View view : (Collection<View>)views) {
         boolean isParent = false;
         Iterator iterator = views.iterator();

         while(iterator.hasNext()) {
            // Only direct parents count. If the collection holds grandparent G and child C but not
            // the view between them, G is kept.
            if(((View)iterator.next()).getParent() == view) {
               isParent = true;
               break;
            }
         }

         if(!isParent) {
            result.add(view);
         }
      }

      return result;
   }
}
