/*
 * Casts each item to Collection; an item of any other type throws ClassCastException.
 */
package app.viewfilter;

import io.reactivex.functions.Function;

import java.util.Collection;

public final class CollectionCaster implements Function {
   @Override
   public final Object apply(Object o) throws Exception {
      return (Collection)o;
   }
}
