/*
 * Holds a lazily created singleton that runs work on the Android main thread. dispatcher starts as
 * the same DispatcherState as fallbackDispatcher. mainExecutor and postOnMainThread read the
 * dispatcher field on each call, so they follow whatever state it holds at that moment.
 */
package app.dispatch2;

import viewmodel.RentalPeriodViewModel;

import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class MainThreadDispatcher extends RentalPeriodViewModel {
   static class MainExecutor implements Executor {
      @Override
      public final void execute(Runnable runnable) {
         // Looks up the singleton and its current dispatcher on every call instead of capturing
         // them when the executor is created.
         MainThreadDispatcher.getInstance().dispatcher.executor.execute(runnable);
      }
   }

   public static volatile MainThreadDispatcher instance;
   public DispatcherState fallbackDispatcher;
   public DispatcherState dispatcher;
   public static final Executor mainExecutor = new MainExecutor();

   public MainThreadDispatcher() {
      this.dispatcher = this.fallbackDispatcher = new DispatcherState();
   }

   public static MainThreadDispatcher getInstance() {
      if(instance == null) {
         // Double-checked locking on the volatile field ensures that concurrent first calls build
         // only one instance.
         synchronized(MainThreadDispatcher.class) {
            if(instance == null) {
               instance = new MainThreadDispatcher();
            }
         }

         return instance;
      } else {
         return instance;
      }
   }

   public final boolean isOnMainThread() {
      Objects.requireNonNull(this.dispatcher);
      return Looper.getMainLooper().getThread() == Thread.currentThread();
   }

   public final void postOnMainThread(Runnable runnable) {
      DispatcherState state = this.dispatcher;
      // The main-thread handler is created lazily on first use.
      if(state.mainHandler == null) {
         // The handler is checked again under the state's lock, so threads that post at the same
         // time create just one handler.
         synchronized(state.lock) {
            if(state.mainHandler == null) {
               state.mainHandler = DispatcherState.createHandler(Looper.getMainLooper());
            }
         }
      }

      state.mainHandler.post(runnable);
   }
}
