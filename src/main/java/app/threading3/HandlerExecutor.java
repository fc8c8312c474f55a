/*
 * Executor that runs each task by posting it to an Android Handler, so tasks run on that handler's
 * looper thread in the order they were posted.
 */
package app.threading3;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor
  implements Executor
{
  public Handler handler;
  
  public HandlerExecutor(Handler paramHandler)
  {
    handler = paramHandler;
  }
  
  @Override
  public final void execute(Runnable paramRunnable)
  {
    handler.post(paramRunnable);
  }
}
