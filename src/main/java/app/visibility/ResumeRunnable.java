/*
 * Deferred step of ForegroundTracker that sets the foreground state only if an activity is still
 * current when the handler runs it.
 */
package app.visibility;

public final class ResumeRunnable
  implements Runnable
{
  public final ForegroundTracker owner;
  
  public ResumeRunnable(ForegroundTracker paramForegroundTracker)
  {
    owner = paramForegroundTracker;
  }
  
  @Override
  public final void run()
  {
    ForegroundTracker localForegroundTracker = owner;
    // If the current activity is gone by the time this runs, the state is left unchanged.
    if (localForegroundTracker.lifecycle.getCurrentActivity() == null) {
      return;
    }
    localForegroundTracker.setForeground(true);
  }
}
