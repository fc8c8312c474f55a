package app.viewfilter;

import android.view.View;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.Iterator;

public final class IteratorSingleEmitter implements MaybeOnSubscribe<View> {
   public final Iterator iterator;

   public IteratorSingleEmitter(Iterator iterator) {
      this.iterator = iterator;
   }

   // Emits the iterator's next item, or completes when the iterator is exhausted.
   @Override
   public final void subscribe(MaybeEmitter<View> emitter) {
      if(this.iterator.hasNext()) {
         // The item is taken before the disposal check, so a disposed subscriber still advances
         // the shared iterator.
         Object next = this.iterator.next();
         // A null item is reported as an error, never passed to onSuccess (the emitter allows
         // one terminal signal and disposes its resource after it).
         if(next == null) {
            emitter.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
         } else {
            emitter.onSuccess((View)next);
         }
      } else {
         // An exhausted iterator completes empty rather than failing.
         emitter.onComplete();
      }
   }
}
