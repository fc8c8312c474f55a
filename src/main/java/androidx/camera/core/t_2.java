/*
 * Runnable that defers building a g_2 task and hands it to the captured executor. The owner,
 * executor, delay and completer are captured at construction and passed through unchanged, with
 * constant 1 as the last argument. run itself never waits; the delay only travels on to g_2.
 */
package androidx.camera.core;

import android.content.Context;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import g0.g_2;

import java.util.concurrent.Executor;

public final class t_2 implements Runnable {
   public final long delayMillis;
   public final Executor executor;
   public final u_2 owner;
   public final CallbackToFutureAdapter.Completer listener;

   public t_2(u_2 owner, Executor executor, long delayMillis, CallbackToFutureAdapter.Completer listener) {
      this.owner = owner;
      this.executor = executor;
      this.delayMillis = delayMillis;
      this.listener = listener;
   }

   @Override
   public final void run() {
      u_2 this_ = this.owner;
      Executor executor = this.executor;
      long delayMillis = this.delayMillis;
      CallbackToFutureAdapter.Completer listener = this.listener;
      // The owner's context field is read when the task runs, not when it is built, so later
      // changes to i are seen.
      Context context = this_.i;
      executor.execute(new g_2(this_, context, executor, listener, delayMillis, 1));
   }
}
