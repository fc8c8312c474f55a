/*
 * Runnable that performs one of two deferred callback actions chosen by kind. Kind 0 passes the
 * outer field of an s1_2.b owner to the callback's a method. Any other kind asks the owner's
 * handler h to run p with the callback wrapped in a ChannelCallbacks. A SendbirdException from
 * that step is logged and reported back to the callback as an h_2.b_2 failure.
 */
package androidx.camera.core;

import com.welvolin.chat.channels.ChannelCallbacks;
import com.sendbird.android.exception.SendbirdException;
import app.callbacks.c1_2;
import kotlin.jvm.internal.Intrinsics;
import graphql.mapping.l0_2;
import app.sync.v_2;
import app.log2.e_2;
import w70.h_2;
import app.db.message.s;

public final class t1_2 implements Runnable {
   // selects which captured action run() performs
   public final int kind;
   public final Object owner;
   public final Object callback;

   public t1_2(Object owner, Object callback, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         s1_2.b source = (s1_2.b)this.owner;
         ((l0_2.a_2)this.callback).a(source.outer);
         break;
      default:
         s this_ = (s)this.owner;
         s.c_2 callback = (s.c_2)this.callback;
         Intrinsics.checkNotNullParameter(this_, "this$0");

         try {
            v_2 handler = this_.h;
            // When h is null, nothing runs and the callback is never invoked, neither with success
            // nor with failure.
            if (handler != null) {
               ChannelCallbacks callbacks = new ChannelCallbacks(callback, 7);
               handler.p(callbacks);
            }
         } catch (SendbirdException e) {
            e_2.d(e);
            // A null callback means the error is only logged, not reported.
            if (callback != null) {
               h_2.b_2 failure = new h_2.b_2<>(e);
               ((c1_2)callback).b(failure);
            }
         }
      }

   }
}
