/*
 * Dispatcher for overlay listeners, each bound to an executor; it adds nothing to its base class.
 */
package ads2;

import java.util.Set;

public final class OverlayListenerSet extends ListenerDispatcher<OverlayListener> {
  public OverlayListenerSet(Set<ExecutorBound<OverlayListener>> set) {
      super(set);
   }
}
