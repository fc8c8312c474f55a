/*
 * Runnable that either shuts down an executor (kind 0) or records an activity-pause transition
 * (any other kind). In the pause path, the state in b moves from FOREGROUND to BACKGROUND.
 * Listeners in a_5 are notified with b_2.a only when automatic background detection (d) is on and
 * the transition actually happened.
 */
package androidx.camera.core;

import kotlin.jvm.internal.Intrinsics;
import n60.b_2;
import n60.c_2;
import app.log2.e_2;
import app.context2.a_2;

import java.util.concurrent.ExecutorService;

public final class u0_2 implements Runnable {
   // selects which captured action run() performs
   public final int kind;
   public final Object target;

   public u0_2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ((ExecutorService)this.target).shutdown();
         break;
      default:
         c_2 this_ = (c_2)this.target;
         Intrinsics.checkNotNullParameter(this_, "this$0");
         // This is read before the compare-and-set, so the log shows the prior state.
         String current = String.valueOf(this_.b.get());
         e_2.c("onActivityPausedInternal. current : " + current + ", set : " + a_2.BACKGROUND);
         // This happens even when d is false. If the state is already BACKGROUND, isChanged is
         // false, so repeated pauses notify at most once.
         boolean isChanged = this_.b.compareAndSet(a_2.FOREGROUND, a_2.BACKGROUND);
         boolean autoBackgroundDetection = this_.d;
         if (!autoBackgroundDetection) {
            e_2.c(Intrinsics.stringPlus("getAutoBackgroundDetection() : ", autoBackgroundDetection));
         } else if (isChanged) {
            this_.a_5.a(b_2.a);
         }
      }

   }
}
