/*
 * Listener set whose notifyLocked dispatches the shared lock notification while holding this
 * object's monitor.
 */
package ads2;

import java.util.Set;

public final class LockedListenerSet extends ListenerSetBase<LockListener> {
  public LockedListenerSet(Set<ListenerPair<LockListener>> listeners) {
    super(listeners);
  }

  public final synchronized void notifyLocked() {
    this.dispatch(LockNotifications.INSTANCE);
  }
}
