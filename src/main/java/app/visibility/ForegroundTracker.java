/*
 * Tracks whether an activity is current and tells registered listeners when that state flips.
 * register seeds the state from the lifecycle tracker and subscribes to start and pause events. A
 * pause switches to background at once, while a start posts a ResumeRunnable that checks the
 * current activity again on the handler before switching to foreground. Listeners hear only real
 * changes.
 */
package app.visibility;

import android.app.Activity;
import android.os.Handler;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lifecycle.ActivityLifecycleTracker;

public final class ForegroundTracker
  implements ActivityLifecycleTracker.StartedListener, ActivityLifecycleTracker.OnPauseListener
{
  public final Handler handler;
  public final ActivityLifecycleTracker lifecycle;
  /**
   * Backed by a ConcurrentHashMap, so iterating in setForeground does not throw
   * ConcurrentModificationException when listeners are added or removed meanwhile.
   */
  public final Set<ForegroundTracker.ForegroundListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
  public boolean foreground = false;
  
  public ForegroundTracker(ActivityLifecycleTracker paramActivityLifecycleTracker, Handler paramHandler)
  {
    lifecycle = paramActivityLifecycleTracker;
    handler = paramHandler;
  }
  
  /**
   * Call this before relying on events; the starting state is whether an activity is current at
   * this moment.
   */
  public final void register()
  {
    foreground = (lifecycle.getCurrentActivity() != null);
    ActivityLifecycleTracker localActivityLifecycleTracker = lifecycle;
    localActivityLifecycleTracker.startedListeners.add(this);
    localActivityLifecycleTracker.pauseListeners.add(this);
  }
  
  /**
   * Returns early when the value is unchanged; e.g. starting from false, calls with true, false,
   * false notify twice.
   */
  public final void setForeground(boolean paramBoolean)
  {
    if (foreground == paramBoolean) {
      return;
    }
    foreground = paramBoolean;
    Iterator localIterator = listeners.iterator();
    while (localIterator.hasNext()) {
      ((ForegroundTracker.ForegroundListener)localIterator.next()).onForegroundChanged(paramBoolean);
    }
  }
  
  @Override
  public final void onStarted()
  {
    // Posted rather than run inline; ResumeRunnable checks the current activity when the handler
    // runs it.
    handler.post(new ResumeRunnable(this));
  }
  
  @Override
  public final void onPause(Activity paramActivity)
  {
    // Pause switches to background at once, without checking for another current activity.
    setForeground(false);
  }
  
  public interface ForegroundListener
  {
    void onForegroundChanged(boolean paramBoolean);
  }
}
