/*
 * Wraps a collection in a Maybe driven by IteratorSingleEmitter.
 */
package app.viewfilter;

import io.reactivex.functions.Function;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collection;
import java.util.Iterator;

import io.reactivex.internal.operators.maybe.MaybeCreate;

public final class IteratorSingleMapper implements Function {
   @Override
   public final Object apply(Object o) throws Exception {
      // One iterator is shared by every subscription to the returned Maybe, so a second
      // subscription receives the second element.
      Iterator iterator = ((Collection)o).iterator();
      IteratorSingleEmitter source = new IteratorSingleEmitter(iterator);
      return RxJavaPlugins.onAssembly(new MaybeCreate(source));
   }
}
