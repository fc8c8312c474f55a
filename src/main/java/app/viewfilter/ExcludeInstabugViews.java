/*
 * Drops views whose runtime class name starts with com.instabug. The rest are returned in a
 * LinkedHashSet, which keeps input order and removes duplicates.
 */
package app.viewfilter;

import android.view.View;

import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ExcludeInstabugViews implements Function {
   @Override
   public final Object apply(Object o) throws Exception {
      Collection views = (Collection)o;
      Collection result = new LinkedHashSet();
      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         View view = (View)iterator.next();
         // Only the view's own class name is checked, not the names of its superclasses.
         if(!view.getClass().getName().startsWith("com.instabug")) {
            result.add(view);
         }
      }

      return result;
   }
}
