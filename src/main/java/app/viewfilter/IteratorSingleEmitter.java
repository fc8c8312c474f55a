package app.viewfilter;

import android.view.View;

import io.reactivex.disposables.Disposable;

import internals.DisposableHelper;

import operators.MaybeCreate;

import reactive.MaybeEmitter;
import reactive.MaybeOnSubscribe;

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
         MaybeCreate.Emitter createEmitter = (MaybeCreate.Emitter)emitter;
         Object current = createEmitter.get();
         DisposableHelper disposed = DisposableHelper.DISPOSED;
         if(current != disposed) {
            // The atomic swap to DISPOSED allows only one terminal signal, even if another thread
            // races to dispose.
            Disposable previous = (Disposable)createEmitter.getAndSet(disposed);
            if(previous != disposed) {
               try {
                  // A null item is reported as an error, never passed to onSuccess.
                  if(next == null) {
                     createEmitter.a.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                  } else {
                     createEmitter.a.onSuccess(next);
                  }
               } finally {
                  // The previous resource is released after the signal, even if the downstream
                  // callback throws.
                  if(previous != null) {
                     previous.dispose();
                  }
               }
            }
         }
      } else {
         MaybeCreate.Emitter createEmitter = (MaybeCreate.Emitter)emitter;
         Object current = createEmitter.get();
         DisposableHelper disposed = DisposableHelper.DISPOSED;
         if(current != disposed) {
            Disposable previous = (Disposable)createEmitter.getAndSet(disposed);
            if(previous != disposed) {
               try {
                  // An exhausted iterator completes empty rather than failing.
                  createEmitter.a.onComplete();
               } finally {
                  if(previous != null) {
                     previous.dispose();
                  }
               }
            }
         }
      }

   }
}
