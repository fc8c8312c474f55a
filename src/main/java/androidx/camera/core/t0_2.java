/*
 * Runnable that performs one of two captured actions chosen by kind. Kinds 0 and 1 both cancel the
 * target through cancel(true). Any other kind posts an Event wrapping TRUE to the completer's
 * result.
 */
package androidx.camera.core;

import app.forms2.Event;
import ig.i_2;
import kotlin.jvm.internal.Intrinsics;
import completion.ResultCompleter;

public final class t0_2 implements Runnable {
   // selects which captured action run() performs
   public final int kind;
   public final Object target;

   public t0_2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ((i_2)this.target).cancel(true);
         break;
      case 1:
         ((i_2)this.target).cancel(true);
         break;
      default:
         // Every kind other than 0 or 1 lands here, so the target must be a ResultCompleter or the
         // cast throws ClassCastException.
         ResultCompleter this_ = (ResultCompleter)this.target;
         Intrinsics.checkNotNullParameter(this_, "this$0");
         this_.result.k(new Event<>(Boolean.TRUE));
      }

   }
}
